/*
 * A reduced main screen that holds only the matches list fragment and uses the same
 * press-back-twice-to-exit behaviour as MainActivity.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import android.os.Bundle
import app.analytics.ActivityStack
import com.tellavan.bola.R
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.prinorix.bola.module_matches.view.fragment.MatchesFragment
import app.util.ToastUtil
import java.util.Timer
import java.util.TimerTask

class MainActivity2 : BaseAppCompatActivity() {

    private var backPressedOnce = false

    override fun getLayoutId(): Int {
        return R.layout.activity_main2
    }

    override fun initViews() {
        // After recreation the fragment manager restores the existing fragment, so this check
        // prevents a second MatchesFragment from being stacked in the container.
        if (supportFragmentManager.findFragmentById(R.id.main_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment, MatchesFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initListener() {
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    private fun handleBackPress() {
        // The first press shows a toast and arms the flag for two seconds; a second press within
        // that window calls finishAll on ActivityStack.
        if (!backPressedOnce) {
            backPressedOnce = true
            ToastUtil.showToast(this, "Press again to exit")
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    backPressedOnce = false
                }
            }, 2000)
        } else {
            ActivityStack.getInstance().finishAll()
        }
    }
}

/*
 * Startup screen that asks its view model for tab, domain and login checks, then routes once the
 * view model posts a result. The observer set in initListener calls jumpMainActivity, which picks
 * a destination route, waits 300 ms and then closes this screen.
 */
package com.tellavan.bola.activity

import android.content.Context
import android.os.Bundle
import app.debug.LogSwitch
import app.util.PrefsHelper
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.tellavan.bola.viewmodel.LoadingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingActivity : ViewModelActivity<LoadingViewModel>() {


    /**
     * Also switches LogUtils output off for the whole process, because its config is global.
     */
    override fun initViews() {

        viewModel?.checkTab()
        viewModel?.getDomain()
        LogUtils.getConfig().setLogSwitch(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.isNeedLogin()
        setLightStatusBar(false)
    }


    /**
     * A true result enables LogSwitch and opens /main/main2. A null or false result falls through
     * to the other routes. If the launch intent has a data URI, /main/main opens carrying that
     * URI. Without one, the is_first preference (true when never written) sends the user to
     * /matches/follow/teams, and otherwise to /main/main.
     */
    fun jumpMainActivity(result: Boolean?) {
        GlobalScope.launch(Dispatchers.Main) {
            if (true == result) {
                LogSwitch.setEnabled(true)
                ARouter.getInstance().build("/main/main2")
                    .withTransition(R.anim.view_in_alpha, R.anim.activity_no_anim).navigation(getActivityContext())
            } else {
                val uri = intent.data
                if (uri != null) {
                    ARouter.getInstance()
                        .build("/main/main")
                        .withParcelable("uri", uri)
                        .withTransition(R.anim.view_in_alpha, R.anim.activity_no_anim)
                        .navigation(getActivityContext())
                } else {
                    val hasGuidePage = PrefsHelper.getBoolean("is_first", true)
                    if (hasGuidePage) {
                        ARouter.getInstance().build("/matches/follow/teams")
                            .withTransition(R.anim.view_in_alpha, R.anim.activity_no_anim).navigation(getActivityContext())
                    } else {
                        ARouter.getInstance().build("/main/main")
                            .withTransition(R.anim.view_in_alpha, R.anim.activity_no_anim).navigation(getActivityContext())
                    }
                }
            }
            // This screen stays open for 300 ms after the navigation call, so it closes only once
            // the new screen's launch has been issued.
            delay(300)
            closeActivity()
        }
    }

    /**
     * Each value posted while this activity is at least started triggers a navigation, so a second
     * post would navigate again.
     */
    override fun initListener() {
        viewModel?.resultLiveData?.observe(this) { result ->
            this.jumpMainActivity(result)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }


}

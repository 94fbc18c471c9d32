/*
 * Opens the "/main/main" route and then finishes itself, so this screen does not stay on the back
 * stack.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

class TransitionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build("/main/main").navigation(this)
        finish()
    }
}

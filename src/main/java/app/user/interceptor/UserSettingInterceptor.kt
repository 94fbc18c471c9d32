/*
 * Route interceptor that lets the settings route through only while an account is logged in and
 * otherwise opens the welcome screen. Before the live-anchor route it calls finishPending on the
 * activity stack. Every other route passes through unchanged. Each branch ends in exactly one
 * onContinue or onInterrupt call, which decides whether the original navigation goes ahead.
 */
package app.user.interceptor

import android.content.Context
import app.analytics.ActivityStack
import app.data.session.AccountManager
import com.tellavan.bola.R
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

public class UserSettingInterceptor : IInterceptor {

    override fun init(context: Context?) {}

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard?.path == "/user/setting") {
            if (AccountManager.isLoggedIn()) {
                callback?.onContinue(postcard)
            } else {
                // Not logged in: send the user to the welcome screen instead
                ARouter.getInstance()
                    .build("/user/welcome")
                    .withTransition(
                        R.anim.view_in_from_down,
                        R.anim.activity_no_anim
                    )
                    .navigation(postcard?.context)
                // The welcome screen has already been launched, so interrupting with a null cause
                // only cancels the original settings navigation.
                callback?.onInterrupt(null)
            }
        } else {
            if (postcard?.path == "/matches/anchor/live") {
                // finishPending runs before onContinue, so it completes before the live route is
                // opened.
                ActivityStack.getInstance().finishPending()
            }

            callback?.onContinue(postcard)
        }
    }

}

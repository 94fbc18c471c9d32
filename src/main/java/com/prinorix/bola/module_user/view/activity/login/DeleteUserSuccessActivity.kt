/*
 * Shows a notice that the account was deleted, naming the account passed in by the router and the
 * current time. On leaving, it posts account_cancellation so the deletion page closes as well.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellavan.bola.R
import app.util.DateFormatter
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity

/**
 * 注销账号
 */
class DeleteUserSuccessActivity : BaseAppCompatActivity() {

    private var contentText: TextView? = null
    
    @JvmField
    var account: String = ""

    override fun getLayoutId(): Int
        = R.layout.activity_delete_user_success

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so account already holds the passed email when
        // later setup reads it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // The time is the moment the views are built, formatted as year-month-day
        // hour:minute:second. Only the first occurrence of the account text is coloured.
        val finalText =  SpannableStringBuilder(
            getString(
                R.string.the_account_s_was_officially_cancelled_at_s_and_will_not_be_able_to_log_in_normally_from_now_on,
                account, DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            )
        )
        // Colors the account where it stands inside the message.
        finalText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DeleteUserSuccessActivity,R.color.colorTitle)), finalText.indexOf(account), finalText.indexOf(account)+account.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentText?.text = finalText
    }

    override fun initData(data: Bundle?) {
        contentText = findViewById(R.id.delete_tv_content)
    }

    override fun onBackPressed() {
        // 通知账号已注销
        TLiveData.getOrCreate<Boolean>("account_cancellation").post(true)
        super.onBackPressed()
    }

    override fun initListener() {
        // The OK button goes through onBackPressed, so both ways of leaving post the cancellation
        // event.
        findViewById<TextView>(R.id.delete_tv_ok).setOnClickListener {
            onBackPressed()
        }
    }
}

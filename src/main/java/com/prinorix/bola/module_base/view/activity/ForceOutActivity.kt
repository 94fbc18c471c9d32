/*
 * Shows a blocking screen for a banned account: it puts CallbackHolder.value, in bold black, into
 * the ban message. Confirm finishes this activity and every activity tracked by ActivityStack.
 * Back is swallowed, so confirm is the only way out.
 */
package com.prinorix.bola.module_base.view.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import app.crypto.CallbackHolder
import com.tellavan.bola.R
import app.analytics.ActivityStack

class ForceOutActivity : BaseAppCompatActivity() {

    var contentTextView: TextView? = null
    var confirmTextView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_force_out
    }

    override fun initViews() {
        contentTextView = findViewById(R.id.tv_content)
        confirmTextView = findViewById(R.id.tv_confirm)
        confirmTextView?.setOnClickListener {
            onConfirmClick(it)
        }
        val code = String.format("<font color=\'#000000\'>%s</font>", CallbackHolder.value)


        var content: String = resources.getString(R.string.your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx)
        // Newlines become <br> so they survive Html.fromHtml, and the xxxxxx placeholder in the
        // string resource becomes the bolded value.
        content = content.replace("\n", "<br>").replace("xxxxxx", String.format("<b>%s</b>", code))
        contentTextView?.text = Html.fromHtml(content)
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
    }

    override fun initListener() {

    }

    private fun onConfirmClick(view: View) {
        finish()
        ActivityStack.getInstance().finishAll()
    }
}

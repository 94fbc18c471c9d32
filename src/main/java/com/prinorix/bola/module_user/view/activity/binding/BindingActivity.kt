/*
 * Shows which sign-in identities the current account has linked and lets the user start linking
 * the ones still missing. initData looks up the eight card and text views once. onResume rereads
 * the account from AccountManager each time the screen comes to the front, so returning from a
 * linking screen shows the new state. An empty phone or email leaves its card clickable and routed
 * through ARouter to the matching code screen, while a filled one loses its listener and shows a
 * masked value. The platform type then reveals the Facebook card, the Google card or neither,
 * filled with the account's user name.
 */
package com.prinorix.bola.module_user.view.activity.binding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import app.data.session.AccountManager
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.tellavan.bola.R

/**
 * 绑定页
 */
class BindingActivity : BaseAppCompatActivity() {

    @JvmField
    var mobileLayout: CardView? = null

    @JvmField
    var mobileText: TextView? = null

    @JvmField
    var emailLayout: CardView? = null

    @JvmField
    var emailText: TextView? = null

    @JvmField
    var facebookLayout: CardView? = null

    @JvmField
    var facebookText: TextView? = null

    @JvmField
    var googleLayout: CardView? = null

    @JvmField
    var googleText: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_binding

    override fun initViews() {
        showTitle(getString(R.string.link_information))
    }

    /**
     * Views are looked up here, so they stay null until initData has run; every use below goes
     * through ?., so a missing view is skipped rather than dereferenced.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mobileLayout = findViewById(R.id.layout_mobile)
        mobileText = findViewById(R.id.tv_mobile)
        emailLayout = findViewById(R.id.layout_email)
        emailText = findViewById(R.id.tv_email)
        facebookLayout = findViewById(R.id.layout_facebook)
        facebookText = findViewById(R.id.tv_facebook)
        googleLayout = findViewById(R.id.layout_google)
        googleText = findViewById(R.id.tv_google)
    }

    override fun onResume() {
        super.onResume()
        val userInfo = AccountManager.getUserInfo()
        // A null user info leaves every card as the layout defines it.
        if (userInfo != null) {
            // Check Mobile
            if (TextUtils.isEmpty(userInfo.phone)) {
                mobileLayout?.setOnClickListener { onMobileBindingClick() }
            } else {
                // Clearing the listener stops an already-linked phone from opening the linking
                // screen again.
                mobileLayout?.setOnClickListener(null)
                // Display Mobile: Country Code + first 2 chars + "******" + last 2 chars
                val countryCode = userInfo.phoneZone
                // Without a country code the phone text is left unchanged, although the listener
                // has already been cleared.
                if (countryCode != null) {
                    val displayPhone = StringBuffer(countryCode)
                    displayPhone.append(" ")
                    val phoneNumber = userInfo.phone
                    phoneNumber?.let {
                        // Example: zone "+86" and phone "13812345678" give "+86 13******78"; a
                        // phone of two chars or fewer, such as "12", is appended whole as "+86
                        // 12".
                        if (it.length > 2) {
                            displayPhone.append(it.substring(0, 2))
                            displayPhone.append("******")
                            displayPhone.append(it.substring(it.length - 2, it.length))
                        } else {
                            displayPhone.append(it)
                        }
                    }
                    mobileText?.text = displayPhone
                    // Passing null for all four sides clears any drawable set around the text.
                    mobileText?.setCompoundDrawables(null, null, null, null)
                }
            }

            // Check Email
            if (TextUtils.isEmpty(userInfo.email)) {
                emailLayout?.setOnClickListener { onEmailBindingClick() }
            } else {
                emailLayout?.setOnClickListener(null)
                // Display Email: first 2 chars of the name before "@" + "******" + its last 2 chars + domain suffix;
                // names of up to 4 chars are shown unmasked
                val email = userInfo.email!!
                val atIndex = email.indexOf("@")
                val username = email.substring(0, atIndex)
                val emailDisplay = StringBuilder()
                val usernameLength = username.length
                if (usernameLength > 4) {
                    emailDisplay.append(username.substring(0, 2))
                    emailDisplay.append("******")
                    emailDisplay.append(username.substring(usernameLength - 2, usernameLength))
                    emailDisplay.append(email.substring(atIndex, email.length))
                } else {
                    emailDisplay.append(email)
                }
                emailText?.text = emailDisplay
                emailText?.setCompoundDrawables(null, null, null, null)
            }
            // Type 2 reveals the Facebook card and type 3 the Google card; any other value changes
            // neither card.
            when (userInfo.platformType) {
                2 -> {
                    facebookLayout?.setVisibility(View.VISIBLE)
                    facebookText?.text = userInfo.userName
                }
                3 -> {
                    googleLayout?.setVisibility(View.VISIBLE)
                    googleText?.text = userInfo.userName
                }
                else -> {}
            }
        }
    }

    override fun hasTitleBar() = true

    override fun initListener() {
    }

    private fun onMobileBindingClick() {
        ARouter.getInstance().build("/user/binding/mobile/code").navigation(this)
    }

    private fun onEmailBindingClick() {
        ARouter.getInstance().build("/user/binding/email/code").navigation(this)
    }
}

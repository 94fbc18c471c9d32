/*
 * Lets a user type a new password, submit it and, on success, sign straight in with it. The screen
 * receives an UpdatePasswordParam through ARouter injection, writes the typed password into it on
 * submit and passes it to PasswordViewModel.updatePwd. LiveData from the view model drives the
 * rest: visibleLiveData switches masking, errorMessage3 shows an error, and a true updatePwdResult
 * starts a login built from the same param. The screen closes when the shared "login_success"
 * TLiveData emits true.
 */
package com.prinorix.bola.module_user.view.activity.password.retrieve

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.auth.param.LoginCodeOrPasswordParam
import app.auth.param.UpdatePasswordParam
import app.ui.click.DebouncedClickListener
import com.tellavan.bola.R
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.PasswordViewModel

class PasswordRetrieveUpdateActivity : ViewModelActivity<PasswordViewModel>() {

    /**
     * Filled by injection before super.onCreate; stays null when the intent has no such extra, and
     * then submitting does nothing.
     */
    @JvmField
    var updatePasswordParam: UpdatePasswordParam? = null

    private var passwordEditText: EditText? = null
    private var passwordToggle: ImageView? = null
    private var errorText: TextView? = null
    private var submitButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so updatePasswordParam is already set when the base
        // class's onCreate runs.
        ARouter.getInstance().inject(this@PasswordRetrieveUpdateActivity)
        super.onCreate(savedInstanceState)
    }
    override fun showBackButton(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_password_update

    override fun initViews() {
        setTitleText(getString(R.string.set_new_password))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // These views are used by initListener and updateSubmitState through safe calls, so any
        // view still null is simply skipped there.
        passwordEditText = findViewById(R.id.et_pass)
        passwordToggle = findViewById(R.id.img_hide)
        errorText = findViewById(R.id.tv_error)
        submitButton = findViewById(R.id.tv_ok)

    }

    override fun initListener() {
        passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        passwordToggle?.setOnClickListener {
            viewModel?.toggleVisible()
        }

        submitButton?.setOnClickListener(object : DebouncedClickListener() {

            override fun onSafeClick(v: View?) {
                val password = passwordEditText?.text.toString()
                updatePasswordParam?.password = password
                // The param is sent only when present; its password field now holds the text just
                // typed, which the login after a successful update reuses.
                updatePasswordParam?.let { viewModel?.updatePwd(it) }
            }
        })

        viewModel?.visibleLiveData?.observe(this) { visible ->
            if (passwordEditText != null) {
                // A null visibility value counts as hidden, so the field stays masked until a true
                // arrives.
                passwordEditText!!.transformationMethod = if (visible == true) {
                    passwordToggle?.setImageResource(R.mipmap.ic_pass_show)
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    passwordToggle?.setImageResource(R.mipmap.ic_pass_hide)
                    PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end after the transformation change, e.g. 8
                // characters puts it at index 8.
                passwordEditText!!.setSelection(passwordEditText!!.text?.length ?: 0)
            }
        }
        viewModel?.errorMessage3?.observe(this) { msg ->
            errorText?.text = msg
            errorText?.visibility = View.VISIBLE
        }
        viewModel?.updatePwdResult?.observe(this) { result ->
            if (result == true) {
                updatePasswordParam?.let {
                    // Logs in with the param's account, phone zone and new password, passing null
                    // as the second argument.
                    viewModel?.userLoginCodeOrPassword(
                        getActivityContext(), LoginCodeOrPasswordParam(
                            it.account,
                            null,
                            it.phoneZone,
                            it.password
                        )
                    )
                }
            }
        }
        // Keyed only by the string "login_success", so any screen posting true under that key
        // closes this one.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) { result ->
            if (result == true) {
                finish()
            }
        }
    }

    private fun updateSubmitState() {
        // Enables submit only for non-empty text and hides a visible error, so the message from
        // the last attempt clears as soon as the user edits.
        val pwd = passwordEditText?.text.toString()
        submitButton?.isEnabled = !TextUtils.isEmpty(pwd)
        errorText?.let { if (it.isShown) it.visibility = View.GONE }
    }
}

/*
 * Lets the user set a password. Typing enables the submit button, the eye icon toggles masking
 * through PasswordViewModel, and submit sends the field text as a ChangeUserInfoParam. The view
 * model drives the screen back through visibleLiveData for masking and errorMessage3 for an inline
 * error. The screen closes when the shared "update_password" event is true.
 */
package com.prinorix.bola.module_user.view.activity.password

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
import androidx.lifecycle.Observer
import app.auth.param.ChangeUserInfoParam
import app.ui.click.DebouncedClickListener
import com.tellavan.bola.R
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.PasswordViewModel

class PasswordSettingActivity : ViewModelActivity<PasswordViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_password_setting
    }

    override fun initViews() {
        val title = getString(R.string.set_password)
        showTitle(title)
    }

    /**
     * Nullable views bound in initData; if an id is missing, the safe calls turn every later use
     * into a no-op.
     */
    private var passwordEdit: EditText? = null
    private var visibilityIcon: ImageView? = null
    private var errorText: TextView? = null
    private var submitButton: TextView? = null

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        passwordEdit = findViewById(R.id.et_pass)
        visibilityIcon = findViewById(R.id.img_hide)
        errorText = findViewById(R.id.tv_error)
        submitButton = findViewById(R.id.tv_ok)
    }

    override fun initListener() {
        passwordEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState()
            }
        })

        // The tap only flips state in the view model; the icon and masking change when
        // visibleLiveData emits.
        visibilityIcon?.setOnClickListener { viewModel?.toggleVisible() }
        submitButton?.setOnClickListener(object :DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                // Sends the text as typed; empty input is blocked only because updateSubmitState
                // disables the button.
                val pwd = passwordEdit?.text.toString()
                val changeUserInfoParam = ChangeUserInfoParam(password = pwd)
                viewModel?.changeUserPassword(changeUserInfoParam)
            }
        })

        viewModel?.visibleLiveData?.observe(this) { show ->
            passwordEdit?.transformationMethod = if (show) {
                visibilityIcon?.setImageResource(R.mipmap.ic_pass_show)
                HideReturnsTransformationMethod.getInstance()
            } else {
                visibilityIcon?.setImageResource(R.mipmap.ic_pass_hide)
                PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is placed back at the
            // end, e.g. offset 8 for an 8-character password.
            passwordEdit?.setSelection(passwordEdit?.text?.length ?: 0)
        }

        // The inline error stays visible until the next edit hides it.
        viewModel?.errorMessage3?.observe(this) { msg ->
            errorText?.text = msg
            errorText?.visibility = View.VISIBLE
        }

        // Closes the screen only on true; false is ignored.
        TLiveData.getOrCreate<Boolean>("update_password").observe(this, Observer {
            if (it) {
                finish()
            }
        })

    }

    /**
     * Runs after every edit: "" disables submit and "a" enables it. Any error that is shown is
     * hidden so that it does not refer to old input.
     */
    private fun updateSubmitState() {
        val pwd = passwordEdit?.text.toString()
        submitButton?.isEnabled = !TextUtils.isEmpty(pwd)
        if (errorText?.isShown == true) {
            errorText?.visibility = View.GONE
        }
    }
}

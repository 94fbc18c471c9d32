/*
 * Lets the user request a password-reset email: the typed address is copied into the view model,
 * and a debounced tap on the submit button asks the view model to send it. The view model reports
 * back through three observed streams: whether the button is enabled, whether the email was sent
 * (which closes the screen) and a message shown under the input. The listeners in initListener are
 * attached through the fields looked up in initData, so initData has to run first or the null-safe
 * calls attach nothing.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.click.DebouncedClickListener
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.ForgetPasswordViewModel

/**
 * 申請重置密碼
 */
class ForgetPasswordActivity  : ViewModelActivity<ForgetPasswordViewModel>(){

     /**
      * Stay null until initData looks them up; every later use goes through a null-safe call.
      */
     var submitButton: TextView? = null
     var emailInput: EditText? = null
     var emailErrorView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pass
    }

    override fun initViews() {
        showTitle(getString(R.string.forgot_password))
    }

    override fun initData(savedInstanceState: Bundle?) {
        submitButton = findViewById(R.id.login_tv)
        emailInput = findViewById(R.id.login_et_email)
        emailErrorView = findViewById(R.id.login_tv_error_email)
    }

     override fun hasTitleBar(): Boolean {
      return true
  }

    override fun initListener() {
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the view model always holds the whole current text
                // rather than a single change.
                viewModel?.email = s?.toString()
            }
        })
        submitButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                viewModel?.sendEmail(requireContext())
            }
        })
        // Asks the view model for the starting button state before any typing; the result arrives
        // through submitEnabledData, which is observed next.
        viewModel?.updateSubmitEnabled()
        observeViewModel()

    }

    private fun observeViewModel() {
       viewModel?.submitEnabledData?.observe(this, Observer {
            enabled -> updateButtonState(enabled)
        })
        viewModel?.emailSentData?.observe(this, Observer {
          // A false result leaves the screen open so the user can correct the address and retry.
          success -> if (success) {
                finish()
            }
        })
        viewModel?.messageData?.observe(this, Observer {
         message -> showEmailError(message)
        })
    }

    private fun updateButtonState(enabled: Boolean?) {
      // Clickability and background are switched together, so a disabled button also looks
      // inactive through the alternate drawable.
      submitButton?.setClickable(enabled!!)
        if (enabled!!) {
            submitButton?.setBackground(getDrawable(R.drawable.shape_bt_solid))
        } else {
            submitButton?.setBackground(getDrawable(R.drawable.shape_bt_solid_n))
        }

    }

    private fun showEmailError(message: String?) {
        emailErrorView?.setText(message)
        // The error colour is applied each time, so any message from the view model is shown
        // styled as an error.
        emailErrorView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
    }

}

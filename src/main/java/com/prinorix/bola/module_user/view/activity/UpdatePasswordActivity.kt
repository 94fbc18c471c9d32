/*
 * Collects a phone number, a verification code and a new password for a password change, and keeps
 * them in UpdatePasswordViewModel. Each field's watcher copies its text into the matching view
 * model property after every edit, so the view model holds the latest input without reading the
 * views. The code button asks the view model to send a code. The view model's countDownText and
 * submitEnabled streams set the button label, and whether the submit card can be tapped and what
 * colour it has.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.click.DebouncedClickListener
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.UpdatePasswordViewModel

/**
 * 修改密码
 */
class UpdatePasswordActivity : ViewModelActivity<UpdatePasswordViewModel>() {

    /**
     * All view fields are looked up in initData and stay null until then; every use goes through
     * safe calls.
     */
    private var phoneEdit: EditText? = null
    private var codeEdit: EditText? = null
    private var passwordEdit: EditText? = null
    private var passwordAgainEdit: EditText? = null

    private var codeButton: TextView? = null
    private var nextButton: TextView? = null
    private var nextCard: CardView? = null

    override fun getLayoutId() = R.layout.activity_update_password

    override fun initViews() {
        showTitle(getString(R.string.modify_password))
    }

    override fun initData(savedInstanceState: Bundle?) {
        phoneEdit = findViewById(R.id.pass_et_phone)
        codeEdit = findViewById(R.id.pass_et_code)
        codeButton = findViewById(R.id.pass_tv_code)
        nextButton = findViewById(R.id.pass_tv_next)
        nextCard = findViewById(R.id.pass_cv_next)
        passwordEdit = findViewById(R.id.pass_et_pass)
        passwordAgainEdit = findViewById(R.id.pass_et_pass_again)
    }

    override fun initListener() {
        phoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // A null Editable is stored as an empty string, so these watchers never write null
            // into the view model.
            override fun afterTextChanged(p0: Editable?) {
                viewModel?.phone = p0?.toString() ?: ""
            }
        })
        codeEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                viewModel?.code = p0?.toString() ?: ""
            }
        })
        passwordEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                viewModel?.password = p0?.toString() ?: ""

            }
        })
        passwordAgainEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                viewModel?.confirmPassword = p0?.toString() ?: ""

            }
        })
        codeButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                viewModel?.sendCode(requireContext())
                closeKeyBord(phoneEdit)
            }
        })
        // setOnClickListener makes the card clickable, so it accepts taps until submitEnabled
        // emits false; NoOpClickListener ignores those taps.
        nextCard?.setOnClickListener(NoOpClickListener())
        viewModel?.countDownText?.observe(this) {
            codeButton?.text = it
        }
        // Clickability and colour change together: true gives colorAccent and a clickable card,
        // and false gives colorButton and a card that ignores taps.
        viewModel?.submitEnabled?.observe(this) {
            nextCard?.isClickable = it
            if (it) {
                nextButton?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            } else {
                nextButton?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorButton))
            }
        }
    }

    override fun hasTitleBar() = true
}

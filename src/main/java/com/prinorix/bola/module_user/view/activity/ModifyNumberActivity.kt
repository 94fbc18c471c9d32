/*
 * Screen for changing the phone number that keeps no input state of its own. Each edit of the
 * phone and code fields is pushed to the view model, and the code button asks it to send a code.
 * The view model's LiveData then drive the code button's label and whether the next button is
 * clickable and highlighted.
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
import com.tellavan.bola.R
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.ModifyNumberViewModel

/**
 * 修改手机号
 */
class ModifyNumberActivity : ViewModelActivity<ModifyNumberViewModel>() {
    /**
     * Views are looked up in initData and stay null until then, so each use goes through a safe
     * call.
     */
    private var phoneEditText: EditText? = null
    private var codeEditText: EditText? = null
    private var codeTextView: TextView? = null
    private var nextTextView: TextView? = null
    private var nextCardView: CardView? = null

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_number
    }

    override fun initViews() {
        showTitle(getString(R.string.modify_phone_number))

    }

    override fun initData(savedInstanceState: Bundle?) {
        phoneEditText = findViewById(R.id.number_et_phone)
        codeEditText = findViewById(R.id.number_et_code)
        codeTextView = findViewById(R.id.number_tv_code)
        nextTextView = findViewById(R.id.number_tv_next)
        nextCardView = findViewById(R.id.number_cv_next)
    }

    override fun initListener() {
        phoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every change, so the view model always holds the full current text; a
            // null Editable is sent as an empty string.
            override fun afterTextChanged(s: Editable?) {
                viewModel?.setPhone(s?.toString() ?: "")
            }
        })
        codeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel?.setCode(s?.toString() ?: "")
            }
        })
        codeTextView?.setOnClickListener(object : DebouncedClickListener() {
            // Only a context is passed to getCode; the field text reaches the view model solely
            // through the watchers above. The keyboard is then hidden from the phone field.
            override fun onSafeClick(v: View?) {
                viewModel?.getCode(requireContext())
                closeKeyBord(phoneEditText)
            }
        })
        nextCardView?.setOnClickListener(NextClickListener())
        // Whatever text the view model emits replaces the code button's label.
        viewModel?.messageLiveData?.observe(this){
            codeTextView?.text = it
        }
        // One flag both sets isClickable on the card and picks the next label's background:
        // colorAccent when true, colorButton when false.
        viewModel?.canSubmitLiveData?.observe(this) {
            nextCardView?.isClickable = it
            if (it) {
                nextTextView?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorAccent
                    )
                )
            } else {
                nextTextView?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorButton
                    )
                )
            }
        }
    }

    class NextClickListener : DebouncedClickListener() {
        override fun onSafeClick(v: View?) {
        }

    }
}

/*
 * Bottom sheet for muting a chat user. It shows the sender's avatar and message, a grid of
 * selectable reasons, an optional free-text reason and a 1, 12 or 24 hour choice, and on confirm
 * it passes a BanSendMsgParam to the callback. Callers set reasons and then call bindData, which
 * shows the dialog (running onCreate and initViews) before filling the views and resetting every
 * choice. Selection state lives in the checked flags of the shared reasons list: onItem toggles
 * them and confirm reads them. The last reason also controls the free-text box.
 */
package com.prinorix.bola.module_matches.view.window

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.anchor.bean.BannedReason
import ban.param.BanSendMsgParam
import im.bean.IMMessageBean
import emoji.util.EmojiParser
import com.tellavan.bola.R
import app.ui.click.Callback
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import com.blankj.utilcode.util.SpanUtils
import com.prinorix.bola.lib_tools.recycler.GridSpaceItemDecoration
import com.prinorix.bola.module_matches.view.adapter.BannedReasonBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 禁言操作弹窗
 */
class BannedOperationDialog(
    context: Context,
    private val listener: Callback<BanSendMsgParam>
) : AlertDialog(context), IndexedCallback<BannedReason> {

    private var closeButton: ImageView? = null

    private var avatarView: ImageView? = null
    private var contentView: TextView? = null

    private var reasonRecycler: RecyclerView? = null

    private var otherReasonEdit: EditText? = null

    private var timeGroup: RadioGroup? = null
    private var defaultTimeRadio: RadioButton? = null

    private var confirmView: TextView? = null

    /**
     * Must be set before bindData; the last entry acts as the reason that opens the free-text box.
     */
    var reasons: ArrayList<BannedReason>? = null

    /**
     * Set only by bindData; confirm does nothing while it is null.
     */
    var userInfo: IMMessageBean? = null
        private set

    // 隐藏键盘
    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(otherReasonEdit?.windowToken, 0)
    }

    /**
     * Closes any keyboard opened by the text box along with the dialog.
     */
    override fun dismiss() {
        hideKeyboard()
        super.dismiss()
    }

    private fun initViews() {
        closeButton = findViewById(R.id.img_close)
        closeButton?.setOnClickListener {
            dismiss()
        }
        avatarView = findViewById(R.id.img_avatar)
        contentView = findViewById(R.id.tv_content)
        reasonRecycler = findViewById(R.id.recycler_view_reason)
        val space = DensityUtils.dpToPx(context, 10f)
        reasonRecycler?.addItemDecoration(GridSpaceItemDecoration(2, DensityUtils.dpToPx(context, 10f), space))
        otherReasonEdit = findViewById(R.id.etv_other_reason)
        timeGroup = findViewById(R.id.radio_group_time)
        // Shared by the radio listener and the confirm click; starts at 1 to match the radio that
        // bindData checks by default.
        var banTime = 1
        timeGroup?.setOnCheckedChangeListener { _, checkedId ->
            banTime = when (checkedId) {
                R.id.radio_hour1 -> 1
                R.id.radio_hour12 -> 12
                else -> 24
            }
        }
        defaultTimeRadio = findViewById(R.id.radio_hour1)
        confirmView = findViewById(R.id.tv_ok)
        confirmView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                userInfo?.run {
                    // Codes of checked reasons are joined by commas in list order, e.g. codes 2
                    // and 5 give "2,5"; confirm is enabled only while some reason is checked, so
                    // at least one code is included.
                    val param = BanSendMsgParam(
                        otherReasonEdit?.text.toString(),
                        banTime,
                        "${
                            buildString {
                                reasons?.forEach {
                                    if (it.checked) {
                                        if (length > 0) {
                                            append(",")
                                        }
                                        append(it.code)
                                    }
                                }
                            }
                        }",
                        userId.toString(),
                        msg ?: ""
                    )
                    listener.onResult(param)
                    dismiss()
                }
            }
        })
    }

    /**
     * Reads the old state before flipping it: unchecking the last reason hides and clears the text
     * box, and checking it shows the box. Confirm is then enabled exactly when any reason is
     * checked.
     */
    override fun onItem(position: Int, data: BannedReason) {
        reasons?.apply {
            if (position == size - 1) {
                if (get(position).checked) {
                    otherReasonEdit?.visibility = View.GONE
                    otherReasonEdit?.setText("")
                } else {
                    otherReasonEdit?.visibility = View.VISIBLE
                }
            }
            get(position).checked = !get(position).checked
            confirmView?.isEnabled = any { it.checked }
        }
    }

    fun bindData(data: IMMessageBean) {
        // show comes first so onCreate has bound the views this method writes to.
        super.show()
        userInfo = data
        context.also {
            ImageLoader.loadAvatar(it, data.face, avatarView)
            val chat = EmojiParser.toSpannable(it, data.msg) ?: ""
            // The name and separator are grey, followed by a gap of 10 and the message with emoji
            // spans; a null parse falls back to an empty string.
            SpanUtils.with(contentView)
                .append(data.userName + "\t:\t")
                .setForegroundColor(ContextCompat.getColor(it, R.color._999999))
                .appendSpace(10)
                .append(chat)
                .create()
        }
        // Clears earlier picks and builds a fresh adapter over the same list, so each showing
        // starts unselected; onItem flips these same objects.
        reasons?.run {
            forEach {
                it.checked = false
            }
            val adapter = MultiTypeAdapter(this).apply {
                register(BannedReason::class.java, BannedReasonBinder(this@BannedOperationDialog))
            }
            reasonRecycler?.adapter = adapter
        }
        otherReasonEdit?.run {
            visibility = View.GONE
            setText("")
        }
        // Checking the 1-hour radio fires the change listener if another radio was checked, which
        // puts banTime back to 1.
        defaultTimeRadio?.isChecked = true
        // Stays disabled until onItem finds a checked reason.
        confirmView?.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_banned_operation)
        initViews()
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this AlertDialog bring up the
            // soft keyboard.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Anchored to the bottom at full width; unlike BannedDialog, this one is cancelled by
            // a touch outside it.
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        setCanceledOnTouchOutside(true)
    }
}

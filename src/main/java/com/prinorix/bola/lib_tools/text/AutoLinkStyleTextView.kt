/*
 * TextView that turns listed phrases of its own text into clickable, colored, non-underlined
 * links. The phrases and their color come from XML attributes read in initAttributes, which then
 * calls applyLinks. A click on a phrase passes that phrase's index in the list to the registered
 * ClickListener. applyLinks can be called again after the text changes.
 */
package com.prinorix.bola.lib_tools.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tellavan.bola.R

@SuppressLint("AppCompatCustomView")
class AutoLinkStyleTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) :
    TextView(context, attrs, defStyle) {
    private var linkText: String = "1"
    private var defaultLinkColor: Int = Color.BLACK
    private var linkColor: Int = defaultLinkColor

    private var clickListener: ClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initAttributes(context, attrs, defStyle)
    }

    /**
     * 调用此方法应用到TextView上
     */
    fun applyLinks() {
        try {
            if (!TextUtils.isEmpty(linkText)) {
                // Only a list with the ", " separator is linked; a single phrase with no separator
                // leaves the text unchanged.
                if (linkText.contains(", ")) {
                    val pids = linkText.split(", ")
                    // Spans are set on the trimmed text, so the indexes below are taken from the
                    // same trimmed string.
                    val value = SpannableString(text.toString().trim())
                    if (value.isNotEmpty()) {
                        for (i in pids.indices) {
                            val position = i
                            val cs: ClickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    clickListener?.onLinkClick(position)
                                }

                                override fun updateDrawState(drawState: TextPaint) {
                                    super.updateDrawState(drawState)
                                    drawState.color = linkColor
                                    drawState.isUnderlineText = false
                                }
                            }
                            // Each phrase links only its first occurrence: for "Terms, Privacy" in
                            // "Read Terms and Privacy", spans cover 5 to 10 (index 0) and 15 to 22
                            // (index 1). A phrase that is not found gives -1 and setSpan throws;
                            // the catch below handles it, so the text stays as it was.
                            value.setSpan(
                                cs, text.toString().trim().indexOf(pids[i]),
                                text.toString().trim().indexOf(pids[i]) + pids[i].length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    text = value
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AutoLinkStyleTextView, defStyle, 0
        )
        // A missing attribute makes getString return null, which the string template turns into
        // the text "null".
        linkText = "${a.getString(R.styleable.AutoLinkStyleTextView_text_value)}"
        linkColor = a.getColor(
            R.styleable.AutoLinkStyleTextView_text_value_color,
            defaultLinkColor
        )

        applyLinks()
        a.recycle()
    }

    fun setOnClickCallBack(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onLinkClick(position: Int)
    }
}

/*
 * Turns text into a Spannable in which each recognised emoji token is overlaid by a 25dp EmojiSpan
 * drawable looked up through EmojiLoader. The pattern finds bracketed word names as well as single
 * characters in several emoji and symbol code ranges. A token gets a span only if the loader maps
 * it to a positive resource id.
 */
package emoji.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import java.util.regex.Pattern

object EmojiParser {
    val instance: EmojiParser get() = this

    private val EMOJI_PATTERN =
        Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]")

    /**
     * Null text yields an empty SpannableString. The context is dereferenced only when a token
     * resolves to a drawable, so a null context works only for text with no resolving tokens.
     */
    fun toSpannable(context: Context?, emojiText: String?): Spannable? {
        if (emojiText == null)
            return SpannableString("")

        val matcher = EMOJI_PATTERN.matcher(emojiText)
        val spannableStringBuilder = SpannableString(emojiText)
        while (matcher.find()) {
            val emotionName = matcher.group()
            // Lookups give -1 until EmojiLoader.getList has filled its map, and 0 for a name with
            // no mipmap, so the text stays plain then.
            val resId = EmojiLoader.getEmojiResId(emotionName)
            if (resId > 0) {
                val emotionStart = matcher.start()
                val drawable = ContextCompat.getDrawable(context!!, resId)
                val size = DensityUtils.dpToPx(context, 25f)
                drawable!!.setBounds(0, 0, size, size)
                spannableStringBuilder.setSpan(
                    EmojiSpan(drawable),
                    emotionStart,
                    emotionStart + emotionName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableStringBuilder
    }
}

/*
 * Builds a spannable copy of the text with a foreground colour span over each case-insensitive
 * match of the keyword; a null text becomes an empty one.
 */
package app.sports.core.matches.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours every occurrence of the keyword in the text (case-insensitive). */
object HighlightUtils {
    fun highlight(color: Int, text: String?, keyword: String?): CharSequence {
        val spannable = SpannableString(text ?: "")
        if (keyword.isNullOrEmpty()) return spannable
        var start = spannable.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching resumes after the match just coloured, so matches never overlap: in "aaa"
            // only the first "aa" is coloured.
            start = spannable.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return spannable
    }
}

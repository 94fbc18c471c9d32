/*
 * Formats timestamps and countdowns as text, each call building its own SimpleDateFormat in the
 * default locale, and a null time yields an empty string. formatCountdown splits seconds into
 * fields: 3725 gives 3725/3600 = 1, 125/60 = 2 and 5, so "01:02:05".
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates and times as text. Timestamps may be in seconds (as the server sends them) or in
 * milliseconds (System.currentTimeMillis()); a value below 10^11 is read as seconds.
 */
object DateFormatter {

    /**
     * For example 1_500_000_000 is below the limit and becomes 1_500_000_000_000 ms, while a
     * millisecond value passes through unchanged.
     */
    private fun toMillis(time: Long): Long = if (time < 100_000_000_000L) time * 1000 else time

    @JvmStatic
    fun format(time: Long?, pattern: String): String =
        if (time == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(toMillis(time)))

    @JvmStatic
    fun formatDate(time: Long?, pattern: String): String = format(time, pattern)

    @JvmStatic
    fun formatDate(time: Long?): String = format(time, "yyyy-MM-dd")

    @JvmStatic
    fun formatTime(time: Long?, pattern: String): String = format(time, pattern)

    /** Seconds left as HH:mm:ss. */
    @JvmStatic
    fun formatCountdown(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** A "MM-dd" date with the month as a word in English, e.g. "05-17" becomes "May 17". */
    @JvmStatic
    fun localize(date: String): String {
        // A string that does not parse as MM-dd is returned as it came.
        val parsed = runCatching { SimpleDateFormat("MM-dd", Locale.US).parse(date) }.getOrNull() ?: return date
        return SimpleDateFormat("MMM dd", Locale.ENGLISH).format(parsed)
    }
}

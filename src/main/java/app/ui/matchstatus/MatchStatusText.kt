/*
 * Turns numeric match status codes into display text using two separate code tables. The status
 * table is quarter-based and runs from 1 to 15; the period table is half-based and runs from 1 to
 * 13. Each table has a localized version that reads string resources through the Context and an
 * English version with fixed text. Every lookup returns an empty string for a null or unknown
 * code. The detail variants call the localized lookup and add or substitute detail text only for
 * in-play codes.
 */
package app.ui.matchstatus

import android.content.Context
import android.text.TextUtils
import app.res.drawable.StringIds

object MatchStatusText {

    /**
     * The same code means different things here and in getLocalizedPeriod, so callers need the
     * table that matches their status source. For example, 9 is overtime here but delay there.
     */
    fun getLocalizedStatus(context: Context, status: Int?): String {
        return when (status) {
            1 -> context.getString(StringIds.not_started_109)
            2 -> context.getString(StringIds.q_109)
            3 -> context.getString(StringIds.q_end_1)
            4 -> context.getString(StringIds.q_1_109)
            5 -> context.getString(StringIds.q_end)
            6 -> context.getString(StringIds.q_2_109)
            7 -> context.getString(StringIds.q_end_2)
            8 -> context.getString(StringIds.q_3_109)
            9 -> context.getString(StringIds.overtime_109)
            10 -> context.getString(StringIds.over_2)
            11 -> context.getString(StringIds.interruption)
            12 -> context.getString(StringIds.cancel_1)
            13 -> context.getString(StringIds.delay_1)
            14 -> context.getString(StringIds.cutoff)
            15 -> context.getString(StringIds.pending_1)
            else -> ""
        }
    }

    // Appends the detail only for the in-play quarter statuses.
    fun getLocalizedStatusDetail(context: Context, status: Int?, detail: String?): String {
        val buffer = StringBuffer()
        buffer.append(getLocalizedStatus(context, status))
        // Example: status 4 with detail "05:12" gives the Q2 text, a space and "05:12". Status 3,
        // a null detail or an empty detail gives the status text alone.
        if ((status == 2 || status == 4 || status == 6 || status == 8) && !TextUtils.isEmpty(detail)) {
            buffer.append(" ")
            buffer.append(detail)
        }
        return buffer.toString()
    }

    /**
     * Uses the same code mapping as getLocalizedStatus with fixed English labels, so it needs no
     * Context.
     */
    fun getEnglishStatus(status: Int?): String {
        return when (status) {
            1 -> "Not started"
            2 -> "Q1"
            3 -> "Q1 End"
            4 -> "Q2"
            5 -> "Q2 End"
            6 -> "Q3"
            7 -> "Q3 End"
            8 -> "Q4"
            9 -> "OverTime"
            10 -> "Over"
            11 -> "Interruption"
            12 -> "Cancel"
            13 -> "Delay"
            14 -> "Cut-off"
            15 -> "Pending"
            else -> ""
        }
    }

    /**
     * Codes 5 and 6 both map to the overtime string. Codes 9 to 13 list delay, interruption,
     * cut-off, cancel and pending, in a different order from getLocalizedStatus.
     */
    fun getLocalizedPeriod(context: Context, status: Int?): String {
        return when (status) {
            1 -> context.getString(StringIds.not_started_109)
            2 -> context.getString(StringIds.first_half_)
            3 -> context.getString(StringIds.half_time_)
            4 -> context.getString(StringIds.second_half_1)
            5, 6 -> context.getString(StringIds.overtime_109)
            7 -> context.getString(StringIds.shootout)
            8 -> context.getString(StringIds.over_2)
            9 -> context.getString(StringIds.delay_1)
            10 -> context.getString(StringIds.interruption)
            11 -> context.getString(StringIds.cutoff)
            12 -> context.getString(StringIds.cancel_1)
            13 -> context.getString(StringIds.pending_1)
            else -> ""
        }
    }

    // During either half a non-empty detail replaces the period name.
    fun getLocalizedPeriodDetail(context: Context, status: Int?, detail: String?): String {
        val buffer = StringBuffer()
        // Example: status 2 with detail "45+2" returns just "45+2", and status 2 with a null
        // detail returns the first-half string. Any code other than 2 or 4 ignores detail.
        if (status == 2 || status == 4) {
            if (TextUtils.isEmpty(detail)) {
                buffer.append(getLocalizedPeriod(context, status))
            } else {
                buffer.append(detail)
            }
        } else {
            buffer.append(getLocalizedPeriod(context, status))
        }
        return buffer.toString()
    }

    /**
     * Uses the same code mapping as getLocalizedPeriod, including codes 5 and 6 both giving
     * "OverTime".
     */
    fun getEnglishPeriod(status: Int?): String {
        return when (status) {
            1 -> "Not started"
            2 -> "First half"
            3 -> "Half time"
            4 -> "Second half"
            5, 6 -> "OverTime"
            7 -> "Shootout"
            8 -> "Over"
            9 -> "Delay"
            10 -> "interruption"
            11 -> "Cut-off"
            12 -> "Cancel"
            13 -> "Pending"
            else -> ""
        }
    }

}

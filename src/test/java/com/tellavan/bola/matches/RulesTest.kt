/*
 * Pins down the rules that the match screens rely on: the basketball and football status texts,
 * the date and countdown formats, and which bracketed emoji codes the parser turns into spans.
 * Each test calls its utility directly with the Robolectric application as context, so no screen
 * is opened.
 */
package com.tellavan.bola.matches

import android.text.Spanned
import app.ui.matchstatus.MatchStatusText
import app.util.DateFormatter
import emoji.util.EmojiLoader
import emoji.util.EmojiParser
import emoji.util.EmojiSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the match screens rest on: status texts, date formats, the emoji parser. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * The Robolectric application is the context the status texts and emoji loading use for
     * resources.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun matchStatusTexts() {
        // basketball: the in-play quarters carry their clock, the breaks and the end do not
        assertEquals("Q2 05:12", MatchStatusText.getLocalizedStatusDetail(context, 4, "05:12"))
        assertEquals("Q4 00:30", MatchStatusText.getLocalizedStatusDetail(context, 8, "00:30"))
        // Status 3 is a break, so the given clock is dropped.
        assertEquals("Q1 End", MatchStatusText.getLocalizedStatusDetail(context, 3, "12:00"))
        // The end status takes no clock, so it is passed as null here.
        assertEquals("Over", MatchStatusText.getLocalizedStatusDetail(context, 10, null))
        // football: in a half the minute replaces the period, elsewhere the period shows
        assertEquals("67", MatchStatusText.getLocalizedPeriodDetail(context, 4, "67"))
        // With an empty minute the period name shows.
        assertEquals("1st half", MatchStatusText.getLocalizedPeriodDetail(context, 2, ""))
        // At half time the minute passed in is ignored.
        assertEquals("Half time", MatchStatusText.getLocalizedPeriodDetail(context, 3, "45"))
        assertEquals("Over", MatchStatusText.getLocalizedPeriodDetail(context, 8, "90"))
        // An unknown status code gives an empty string, not an exception.
        assertEquals("", MatchStatusText.getLocalizedPeriodDetail(context, 99, "1"))
    }

    @Test
    fun dateAndCountdownFormats() {
        val seconds = 1_700_000_000L
        // The same instant given in seconds or in milliseconds must format the same, so the
        // formatter accepts either unit.
        assertEquals(DateFormatter.format(seconds * 1000, "yyyy-MM-dd HH:mm"), DateFormatter.format(seconds, "yyyy-MM-dd HH:mm"))
        assertEquals("", DateFormatter.formatDate(null))
        // 3725 s is 1 h, 2 min and 5 s, which gives 01:02:05.
        assertEquals("01:02:05", DateFormatter.formatCountdown(3725))
        // 93659 s is 26 h, 0 min and 59 s; the hours do not wrap at 24.
        assertEquals("26:00:59", DateFormatter.formatCountdown(93659))
        assertEquals("May 17", DateFormatter.localize("05-17"))
        // Text that is not a month-day pair is returned unchanged.
        assertEquals("soon", DateFormatter.localize("soon"))
    }

    @Test
    fun emojiParserSpansKnownCodesOnly() {
        // The emoji list is loaded before parsing; the spans checked below come from the codes it
        // holds.
        EmojiLoader.getList(context)
        val text = "go [axe] team [admission][no_such_code]!"
        val spans = (EmojiParser.toSpannable(context, text) as Spanned).let { s ->
            s.getSpans(0, s.length, EmojiSpan::class.java).map { text.substring(s.getSpanStart(it), s.getSpanEnd(it)) }
        }
        // The unknown code gets no span, and the known ones keep their order in the text.
        assertEquals(listOf("[axe]", "[admission]"), spans)
    }
}

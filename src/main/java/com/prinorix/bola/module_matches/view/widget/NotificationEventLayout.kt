/*
 * Shows one match event as a notification card that slides up, stays for a while, then fades out
 * and tells its owner it has finished. A caller hands an event to showEvent, which stores it in
 * data and starts the slide-in. bindEvent fills the card from data when that animation starts, and
 * when the slide ends a delayed fadeOut is posted on the main-thread handler. When the fade ends,
 * giftAnimationListener is called and reset clears the pending callbacks, the handler, the
 * listener and the data. The order matters because reset removes the same fields the earlier steps
 * depend on.
 */
package com.prinorix.bola.module_matches.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.sport.ws.WsEventSeries
import com.tellavan.bola.R
import h.f.a.j.o.svga.ValueCallback
import app.util.ImageLoader
import app.util.LanguageManager

class NotificationEventLayout(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val teamAIcon: ImageView
    private val teamAName: TextView
    private val teamAScore: TextView
    private val teamBIcon: ImageView
    private val teamBName: TextView
    private val teamBScore: TextView
    private val eventIcon: ImageView
    private val eventText: TextView
    private val divider: View
    private val gameStartIcon: ImageView
    /**
     * Called once the fade-out ends and given this view, so the owner can remove or reuse it;
     * reset sets it back to null right after that call.
     */
    var giftAnimationListener: ValueCallback<NotificationEventLayout>? = null

    /**
     * Read by bindEvent when the slide-in starts, so it must be set before slideIn runs; showEvent
     * does both in that order, and a null value leaves the card's contents as they were.
     */
    var data: WsEventSeries? = null

    /**
     * Tied to the main looper so the dismiss runnable runs on the UI thread; reset sets it to
     * null, after which scheduleDismiss posts nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    init {
        // Inflating with this as the root attaches the layout's views as children of this
        // FrameLayout, so the lookups below search this view's own tree.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_event_notification,
            this
        )
        teamAIcon = itemView.findViewById(R.id.img_team_a)
        teamAName = itemView.findViewById(R.id.tv_team_a)
        teamAScore = itemView.findViewById(R.id.tv_team_a_score)
        teamBIcon = itemView.findViewById(R.id.img_team_b)
        teamBName = itemView.findViewById(R.id.tv_team_b)
        teamBScore = itemView.findViewById(R.id.tv_team_b_score)
        eventIcon = itemView.findViewById(R.id.img_event)
        eventText = itemView.findViewById(R.id.tv_event_content)
        divider = itemView.findViewById(R.id.line)
        gameStartIcon = itemView.findViewById(R.id.img_game_start)
    }

    // 显示滑入动画
    fun slideIn() {
        // Moves the card from 100 px below its resting place up to 0 over 500 ms, slowing down as
        // it arrives.
        val slideIn = ObjectAnimator.ofFloat(this, "translationY", 100f, 0f)
        slideIn.interpolator = DecelerateInterpolator()
        slideIn.duration = 500
        slideIn.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Binding at animation start puts the event's contents in place while the card is
                // still sliding into view.
                bindEvent()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The dismiss timer starts only after the slide finishes, so the card sits fully
                // in place for the 3000 ms delay before fading.
                scheduleDismiss()
            }

        })
        slideIn.start()
    }

    // 设置延迟关闭动画
    fun scheduleDismiss() {
        // Posts fadeOut 3000 ms later on the main thread; reset removes this pending runnable if
        // it runs first.
        handler?.postDelayed({ fadeOut() }, 3000)
    }

    fun fadeOut() {
        // No duration is set, so the animator's default duration applies; the alpha is left at 0
        // when it finishes.
        val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener is notified before reset, because reset sets giftAnimationListener
                // to null and a later call would reach no one.
                giftAnimationListener?.onValue(this@NotificationEventLayout)
                reset()
            }
        })
        fadeOut.start()
    }

    fun bindEvent() {
        // Each bind starts with the divider shown and the start icon hidden; only event type 10
        // swaps them.
        gameStartIcon.visibility = View.GONE
        divider.visibility = View.VISIBLE
        data?.let {
            // English names are the default; "zh-cn" and "zh-hant" switch to the matching Chinese
            // name fields, and any other language code keeps English.
            var homeNameLabel = it.homeTeam.teamEnName
            var awayNameLabel = it.awayTeam.teamEnName
            when (LanguageManager.getLanguage()) {
                "zh-cn" -> {
                    homeNameLabel = it.homeTeam.teamZhName
                    awayNameLabel = it.awayTeam.teamZhName
                }

                "zh-hant" -> {
                    homeNameLabel = it.homeTeam.teamZhtName
                    awayNameLabel = it.awayTeam.teamZhtName
                }
            }
            teamAName.text = homeNameLabel
            it.homeTeam.let { homeTeam ->
                ImageLoader.loadRoundedCover(
                    context,
                    homeTeam.teamIcon,
                    teamAIcon,
                    null,
                    4
                )
                teamAScore.text = homeTeam.score
            }
            teamBName.text = awayNameLabel
            it.awayTeam.let { awayTeam ->
                ImageLoader.loadRoundedCover(
                    context,
                    awayTeam.teamIcon,
                    teamBIcon,
                    null,
                    4
                )
                teamBScore.text = awayTeam.score
            }

            // Only gameId 101 gets the per-event colours, text and icon; for any other game just
            // the names, logos and scores above are filled.
            if (it.gameId == 101) {
                when (it.eventType) {
                    // 点球
                    8 -> {
                        // occurPart 1 highlights the home side in bold and occurPart 2 the away
                        // side, with the other side in _c898d4; any other value changes no colour
                        // but still sets the time and icon.
                        if (it.occurPart == 1) {
                            teamAName.setTextColor(context.getColor(R.color.white))
                            teamAName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamAScore.setTextColor(context.getColor(R.color.white))
                            teamAScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBName.setTextColor(context.getColor(R.color._c898d4))
                            teamBScore.setTextColor(context.getColor(R.color._c898d4))
                        } else if (it.occurPart == 2) {
                            teamAName.setTextColor(context.getColor(R.color._c898d4))
                            teamAScore.setTextColor(context.getColor(R.color._c898d4))

                            teamBName.setTextColor(context.getColor(R.color.white))
                            teamBName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBScore.setTextColor(context.getColor(R.color.white))
                            teamBScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        }
                        // Shows the event minute followed by an apostrophe, for example time 67
                        // gives "67'".
                        eventText.text = "${it.time}'"
                        eventIcon.setImageResource(R.drawable.ic_event_dianqiu)
                    }

                    // 黄牌
                    3 -> {
                        if (it.occurPart == 1) {
                            // Same highlighting pattern as the penalty case, using _f7cb19 instead
                            // of white.
                            teamAName.setTextColor(context.getColor(R.color._f7cb19))
                            teamAName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamAScore.setTextColor(context.getColor(R.color._f7cb19))
                            teamAScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBName.setTextColor(context.getColor(R.color._c898d4))
                            teamBScore.setTextColor(context.getColor(R.color._c898d4))
                        } else if (it.occurPart == 2) {
                            teamAName.setTextColor(context.getColor(R.color._c898d4))
                            teamAScore.setTextColor(context.getColor(R.color._c898d4))

                            teamBName.setTextColor(context.getColor(R.color._f7cb19))
                            teamBName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBScore.setTextColor(context.getColor(R.color._f7cb19))
                            teamBScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        }
                        eventText.text = "${it.time}'"
                        eventIcon.setImageResource(R.drawable.ic_event_yellow)
                    }

                    // 红牌
                    4 -> {
                        if (it.occurPart == 1) {
                            // Same pattern again, using _f2000a as the highlight colour.
                            teamAName.setTextColor(context.getColor(R.color._f2000a))
                            teamAName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamAScore.setTextColor(context.getColor(R.color._f2000a))
                            teamAScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBName.setTextColor(context.getColor(R.color._c898d4))
                            teamBScore.setTextColor(context.getColor(R.color._c898d4))
                        } else if (it.occurPart == 2) {
                            teamAName.setTextColor(context.getColor(R.color._c898d4))
                            teamAScore.setTextColor(context.getColor(R.color._c898d4))

                            teamBName.setTextColor(context.getColor(R.color._f2000a))
                            teamBName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBScore.setTextColor(context.getColor(R.color._f2000a))
                            teamBScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        }
                        eventText.text = "${it.time}'"
                        eventIcon.setImageResource(R.drawable.ic_event_red)
                    }

                    // 进球
                    1 -> {
                        if (it.occurPart == 1) {
                            // A goal uses the same white highlight as a penalty and differs only
                            // in its icon.
                            teamAName.setTextColor(context.getColor(R.color.white))
                            teamAName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamAScore.setTextColor(context.getColor(R.color.white))
                            teamAScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBName.setTextColor(context.getColor(R.color._c898d4))
                            teamBScore.setTextColor(context.getColor(R.color._c898d4))
                        } else if (it.occurPart == 2) {
                            teamAName.setTextColor(context.getColor(R.color._c898d4))
                            teamAScore.setTextColor(context.getColor(R.color._c898d4))

                            teamBName.setTextColor(context.getColor(R.color.white))
                            teamBName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBScore.setTextColor(context.getColor(R.color.white))
                            teamBScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        }
                        eventText.text = "${it.time}'"
                        eventIcon.setImageResource(R.drawable.ic_event_score)
                    }

                    // 角球
                    2 -> {
                        if (it.occurPart == 1) {
                            // Same pattern, using _69cc45 as the highlight colour.
                            teamAName.setTextColor(context.getColor(R.color._69cc45))
                            teamAName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamAScore.setTextColor(context.getColor(R.color._69cc45))
                            teamAScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBName.setTextColor(context.getColor(R.color._c898d4))
                            teamBScore.setTextColor(context.getColor(R.color._c898d4))
                        } else if (it.occurPart == 2) {
                            teamAName.setTextColor(context.getColor(R.color._c898d4))
                            teamAScore.setTextColor(context.getColor(R.color._c898d4))

                            teamBName.setTextColor(context.getColor(R.color._69cc45))
                            teamBName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBScore.setTextColor(context.getColor(R.color._69cc45))
                            teamBScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        }
                        eventText.text = "${it.time}'"
                        eventIcon.setImageResource(R.drawable.ic_event_corner)
                    }

                    // 显示比赛开始图标
                    10 -> {
                        // This case sets no colours, event text or icon, so those keep whatever
                        // the layout or an earlier binding left.
                        divider.setVisibility(View.GONE)
                        gameStartIcon.setVisibility(View.VISIBLE)
                    }

                    // 哨声事件：按比分高亮领先一方
                    12, 13, 26, 27 -> {
                        // Scores are parsed as integers, and empty or non-numeric text counts as
                        // 0: home "2" against away "1" highlights the home side, while "" against
                        // "0" is a tie.
                        if ((it.homeTeam.score.toIntOrNull() ?: 0) > (it.awayTeam.score.toIntOrNull() ?: 0)) {
                            teamAName.setTextColor(context.getColor(R.color.white))
                            teamAName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamAScore.setTextColor(context.getColor(R.color.white))
                            teamAScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBName.setTextColor(context.getColor(R.color._c898d4))
                            teamBScore.setTextColor(context.getColor(R.color._c898d4))
                        } else if ((it.homeTeam.score.toIntOrNull() ?: 0) < (it.awayTeam.score.toIntOrNull() ?: 0)) {
                            teamAName.setTextColor(context.getColor(R.color._c898d4))
                            teamAScore.setTextColor(context.getColor(R.color._c898d4))

                            teamBName.setTextColor(context.getColor(R.color.white))
                            teamBName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            teamBScore.setTextColor(context.getColor(R.color.white))
                            teamBScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        } else {
                            // On a tie all four labels turn white but their typefaces are not
                            // changed, so bold set by an earlier binding stays.
                            teamAName.setTextColor(context.getColor(R.color.white))
                            teamAScore.setTextColor(context.getColor(R.color.white))
                            teamBName.setTextColor(context.getColor(R.color.white))
                            teamBScore.setTextColor(context.getColor(R.color.white))
                        }
                        // Any eventType not matched above sets nothing in this block, so the event
                        // text and icon are left from the layout or the previous event.
                        eventText.text = "${it.time}'"
                        eventIcon.setImageResource(R.drawable.ic_event_whistle)
                    }

                }
            }
        }
    }

    fun clearData() {
        // Only drops the event reference; the views keep showing the last bound contents.
        data = null
    }

    fun reset() {
        // Passing null removes every pending callback and message, including a queued fadeOut, so
        // a reset card will not fade or notify later.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        giftAnimationListener = null
        // Runs last so the data is cleared only after the listener has been handled.
        clearData()
    }

    fun showEvent(event: WsEventSeries?) {
        // The event must be stored before slideIn, since bindEvent reads data when the slide-in
        // animation starts.
        data = event
        slideIn()
    }

}

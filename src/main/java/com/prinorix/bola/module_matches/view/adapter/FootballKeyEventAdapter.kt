/*
 * Lists a match's key events in a RecyclerView, one FootballKeyEventBean per row, binding each
 * through ViewHolder.bindEvent. Every row layout holds two alternative sections. One is a content
 * section with time, event icon, home and away names and scores; the other is a line section with
 * a single text between two side lines. bindEvent picks the section from timeNode and, for content
 * rows, leaves the icon choice to setEventIcon.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.FootballKeyEventBean
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import android.view.View

/**
 * The adapter reads this list directly for both count and binding, so changes to it reach the
 * screen only after the usual RecyclerView notify calls.
 */
class FootballKeyEventAdapter(
    var items: ArrayList<FootballKeyEventBean>
) :
    RecyclerView.Adapter<FootballKeyEventAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindEvent(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.adapter_football_key_event, parent, false
        )
    ) {
        var typeIcon = itemView.findViewById<ImageView>(IdRes.event_iv_type)
        var injuredHIcon = itemView.findViewById<ImageView>(IdRes.event_iv_injured_h)
        var injuredAIcon = itemView.findViewById<ImageView>(IdRes.event_iv_injured_a)
        var timeText = itemView.findViewById<TextView>(IdRes.event_tv_time)
        var scoreHText = itemView.findViewById<TextView>(IdRes.event_tv_score_h)
        var nameHText = itemView.findViewById<TextView>(IdRes.event_tv_name_h)
        var nameH2Text = itemView.findViewById<TextView>(IdRes.event_tv_name_h2)
        var scoreAText = itemView.findViewById<TextView>(IdRes.event_tv_score_a)
        var nameAText = itemView.findViewById<TextView>(IdRes.event_tv_name_a)
        var nameA2Text = itemView.findViewById<TextView>(IdRes.event_tv_name_a2)
        var lineScoreText = itemView.findViewById<TextView>(IdRes.event_line_score)
        var contentLayout =
            itemView.findViewById<ConstraintLayout>(IdRes.event_content_layout)
        var lineLayout = itemView.findViewById<LinearLayout>(IdRes.event_line_layout)
        var lineLeftView = itemView.findViewById<View>(IdRes.event_line_left_view)
        var lineRightView = itemView.findViewById<View>(IdRes.event_line_right_view)

        /**
         * A null event changes no view. An empty timeNode produces a content row and any other
         * timeNode produces a line row. Each branch hides the other branch's section, so a
         * recycled holder never shows both.
         */
        fun bindEvent(event: FootballKeyEventBean?) {
            event?.let {
                if ("" == it.timeNode) {
                    contentLayout.visibility = View.VISIBLE
                    lineLayout.visibility = View.GONE
                    // Both injury icons are hidden here and only re-shown further down, so a
                    // holder reused from an injury row does not keep a stale icon.
                    injuredHIcon.visibility = View.GONE
                    injuredAIcon.visibility = View.GONE
                    setEventIcon(it.imgType)
                    timeText.text = it.time
                    // Each score and second name is shown only when it is not the empty string.
                    // Its text is set inside the visible branch, so hidden views skip the update.
                    scoreHText.visibility = if ("" != it.hScore) {
                        scoreHText.text = "${it.hScore}"
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    nameHText.text = "${it.hFirstName}"
                    nameH2Text.visibility = if ("" != it.hSecName) {
                        nameH2Text.text = "${it.hSecName}"
                        // The injury icon needs three things together: a non-empty second name,
                        // imgType 4 and an injure flag of 1. The away side below follows the same
                        // rule.
                        if (it.imgType == 4 && it.hInjure == 1) {
                            injuredHIcon.visibility = View.VISIBLE
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    nameAText.text = "${it.aFirstName}"
                    nameA2Text.visibility = if ("" != it.aSecName) {
                        nameA2Text.text = "${it.aSecName}"
                        if (it.imgType == 4 && it.aInjure == 1) {
                            injuredAIcon.visibility = View.VISIBLE
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    scoreAText.visibility = if ("" != it.aScore) {
                        scoreAText.text = "${it.aScore}"
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    contentLayout.visibility = View.GONE
                    lineLayout.visibility = View.VISIBLE
                    // The line text is timeNode, a space, then aScore; hScore is not used in this
                    // branch.
                    lineScoreText.text = "${it.timeNode} ${it.aScore}"
                    // For "Shootout" the side lines become INVISIBLE rather than GONE, so they
                    // keep their width and the text stays in place. Every other timeNode shows
                    // them.
                    if ("Shootout" == it.timeNode) {
                        lineLeftView.visibility = View.INVISIBLE
                        lineRightView.visibility = View.INVISIBLE
                    } else {
                        lineLeftView.visibility = View.VISIBLE
                        lineRightView.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Chooses the type icon for imgType. The icon is made visible first, so a view hidden by
         * an earlier bind reappears when a listed type arrives.
         */
        fun setEventIcon(integer: Int?) {
            typeIcon.visibility = View.VISIBLE
            when (integer) {
                0 -> {
                    //进球
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_goal_list)
                }
                1 -> {
                    //点球
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_penalty_list)
                }
                2 -> {
                    //换人
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_replacement_list)
                }
                3 -> {
                    //乌龙球
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_own_goal)
                }
                5 -> {
                    //红卡
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_red_list)
                }
                6 -> {
                    //黄卡
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_yellow_list)
                }
                7 -> {
                    //点球未进
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_penalty_no_goal_list)
                }
                8 -> {
                    //伤离
                    typeIcon.setImageResource(DrawableIds2.ic_key_event_injury_list)
                }
                else -> {
                    // Any unlisted value, including null and 4, hides the icon. 4 is also the only
                    // value that enables the injury icons in bindEvent.
                    typeIcon.visibility = View.GONE
                }
            }
        }

    }
}

/*
 * Binds one basketball standings row per team bean for a multitype RecyclerView list.
 * onCreateViewHolder inflates the row and caches its views in ViewHolder, and onBindViewHolder
 * hands each bean to ViewHolder.bind. bind resets the row's colors, fills in the team logo and
 * name, and tints the row by the team's side. It then writes the rank, counts, win rate and streak
 * as text. The rank comes from the holder's adapter position, so it follows the list order rather
 * than any field of the bean.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.BasketballTeamDataBean
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class BasketballIntelligencePointsBinder : ItemViewBinder<BasketballTeamDataBean, BasketballIntelligencePointsBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: ViewHolder, item: BasketballTeamDataBean) {
        holder.bind(item)
    }

    /**
     * Keeps the parent so bind can read its context for colors and image loading.
     */
    class ViewHolder constructor(inflater: LayoutInflater, private val parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_intelligence_points_basketball, parent, false)) {

        private val pointLine = itemView.findViewById<View>(IdRes.point_line_left)
        private val noText = itemView.findViewById<TextView>(IdRes.point_tv_no)
        private val nameText = itemView.findViewById<TextView>(IdRes.point_tv_name)
        private val plText = itemView.findViewById<TextView>(IdRes.point_tv_pl)
        private val wText = itemView.findViewById<TextView>(IdRes.point_tv_w)
        private val lText = itemView.findViewById<TextView>(IdRes.point_tv_l)
        private val pctText = itemView.findViewById<TextView>(IdRes.point_tv_pct)
        private val ptsText = itemView.findViewById<TextView>(IdRes.point_tv_pts)
        private val gbText = itemView.findViewById<TextView>(IdRes.point_tv_gb)
        private val iconView = itemView.findViewById<ImageView>(IdRes.point_iv_icon)

        @SuppressLint("SetTextI18n")
        fun bind(data: BasketballTeamDataBean) {
            // Reset first: a recycled row may still show another team's marker and tint, and those
            // would stay in place when team or teamIsHome is null.
            pointLine.visibility = View.INVISIBLE
            itemView.setBackgroundColor(ContextCompat.getColor(getParentView().context, ColorRes.white))
            data.team?.let {
                ImageLoader.loadRoundedCover(parent.context, data.team?.teamPic, iconView, DrawableIds2.ic_team_default, null)
                nameText.text = it.teamName
                // Any known side shows the marker line; 3 marks the home team
                data.team?.teamIsHome?.let { isHome ->
                    pointLine.visibility = View.VISIBLE
                    if (isHome.toInt() == 3) {
                        pointLine.setBackgroundColor(ContextCompat.getColor(getParentView().context, ColorRes.point_team_line_h))
                        itemView.setBackgroundColor(ContextCompat.getColor(getParentView().context, ColorRes.point_team_bg_h))
                    } else {
                        pointLine.setBackgroundColor(ContextCompat.getColor(getParentView().context, ColorRes.point_team_line_a))
                        itemView.setBackgroundColor(ContextCompat.getColor(getParentView().context, ColorRes.point_team_bg_a))
                    }
                }
            }
            // The rank is one-based, so the row at position 0 shows 1.
            noText.text = "${adapterPosition + 1}"
            lText.text = "${data.loseCount}"
            wText.text = "${data.winCount}"
            plText.text = "${data.matchCount}"
            pctText.text = "${data.winRate}"
            // The points column is always filled with a dash rather than a value from the bean.
            ptsText.text = "-"
            // A null lose streak counts as 0. For example, loseStreak 2 gives L2, while loseStreak
            // 0 with winStreak 4 gives W4.
            if ((data.loseStreak ?: 0) > 0) {
                gbText.text = "L" + "${data.loseStreak}"
            } else {
                gbText.text = "W" + "${data.winStreak}"
            }
        }

        fun getParentView(): ViewGroup {
            return parent
        }
    }
}

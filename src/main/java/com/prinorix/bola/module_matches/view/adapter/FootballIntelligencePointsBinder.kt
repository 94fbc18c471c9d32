/*
 * Renders one points-table row per FootballPointTeam in a multitype list: onCreateViewHolder
 * inflates item_intelligence_points and onBindViewHolder hands each item to ViewHolder.bind. bind
 * first restores a neutral look. It then fills the team picture and name from the nested team,
 * highlights rows whose team carries a teamIsHome value, and finally writes rank, match counts,
 * points and goals. The rank comes from the holder's adapter position, not from the data.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.FootballPointTeamBean as FootballPointTeam
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class FootballIntelligencePointsBinder :
    ItemViewBinder<FootballPointTeam, FootballIntelligencePointsBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, data: FootballPointTeam) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                LayoutRes.item_intelligence_points,
                parent,
                false
            )
        ) {
        /**
         * Marker on the row's left edge. bind keeps it INVISIBLE, so it still holds its layout
         * space, unless the team has a teamIsHome value.
         */
        var lineLeft = itemView.findViewById<View>(IdRes.point_line_left)
        var tvNo = itemView.findViewById<TextView>(IdRes.point_tv_no)
        var tvName = itemView.findViewById<TextView>(IdRes.point_tv_name)
        var tvPl = itemView.findViewById<TextView>(IdRes.point_tv_pl)
        var tvW = itemView.findViewById<TextView>(IdRes.point_tv_w)
        var tvL = itemView.findViewById<TextView>(IdRes.point_tv_l)
        var tvD = itemView.findViewById<TextView>(IdRes.point_tv_d)
        var tvPts = itemView.findViewById<TextView>(IdRes.point_tv_pts)
        var tvGdGa = itemView.findViewById<TextView>(IdRes.point_tv_gd_ga)
        var ivIcon = itemView.findViewById<ImageView>(IdRes.point_iv_icon)

        fun bind(data: FootballPointTeam) {
            // Holders are recycled, so this reset comes first. Without it, a row highlighted for
            // one team would keep its marker and tinted background when rebound to a plain team.
            lineLeft.visibility = View.INVISIBLE
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    parent.context,
                    ColorRes.white
                )
            )
            // When team is null, the icon, name and highlight steps are all skipped, and the
            // neutral look set above stays.
            data.team?.let {
                ImageLoader.loadRoundedCover(
                    parent.context, it.teamPic, ivIcon,
                    DrawableIds2.ic_team_default, null
                )
                tvName.text = it.teamName
                // A null teamIsHome leaves the row neutral. Any non-null value shows the marker,
                // and its Int value picks the colour pair: 3 uses the _h line and background
                // colours, and every other value uses the _a pair.
                it.teamIsHome?.let { home ->
                    lineLeft.visibility = View.VISIBLE
                    if (home.toInt() == 3) {
                        lineLeft.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.point_team_line_h
                            )
                        )
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.point_team_bg_h
                            )
                        )
                    } else {
                        lineLeft.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.point_team_line_a
                            )
                        )
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.point_team_bg_a
                            )
                        )
                    }
                }
            }
            // Rank is the one-based adapter position: position 0 shows 1 and position 9 shows 10,
            // so the list order must already be the table order.
            tvNo.text = (adapterPosition + 1).toString()
            tvL.text = data.loseCount.toString()
            tvW.text = data.winCount.toString()
            tvD.text = data.drawCount.toString()
            tvPl.text = data.matchCount.toString()
            tvPts.text = data.point.toString()
            // Written as goal, a slash, then goalAgainst: goal 12 and goalAgainst 7 give 12/7.
            tvGdGa.text = "${data.goal}/${data.goalAgainst}"
        }

    }
}

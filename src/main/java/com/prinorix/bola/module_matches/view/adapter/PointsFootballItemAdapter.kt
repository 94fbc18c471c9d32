/*
 * Binds one football standings row per FootballPointTeam and serves as the inner list of
 * PointsFootballAdapter. Each bind fills the team icon and name, the numeric columns and the rank.
 * It then colours the row from isAdvance and colorType, and shows or hides the tag from isShowTag.
 * The rank comes from the row's position in its list, not from the data. Every branch of the
 * isAdvance choice sets the row background; holders are recycled, so a row would otherwise keep
 * the colour of the team it showed before.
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
import app.ranking.bean.FootballPointTeamBean as FootballPointTeam
import app.res.drawable.ColorRes
import app.res.IconIds as IconRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder as ItemBinder
import app.ui.click.IndexedCallback
import app.util.ImageLoader

class PointsFootballItemAdapter(private val listener: IndexedCallback<FootballPointTeam>?) :
    ItemBinder<FootballPointTeam, PointsFootballItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FootballPointTeam) {
        holder.bind(item)
    }

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val listener: IndexedCallback<FootballPointTeam>?) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_points, parent, false
        )
    ) {

        private var rank: TextView = itemView.findViewById(IdRes.point_tv_no)
        private var teamName: TextView = itemView.findViewById(IdRes.point_tv_name)
        private var played: TextView = itemView.findViewById(IdRes.point_tv_pl)
        private var winCount: TextView = itemView.findViewById(IdRes.point_tv_w)
        private var loseCount: TextView = itemView.findViewById(IdRes.point_tv_l)
        private var drawCount: TextView = itemView.findViewById(IdRes.point_tv_d)
        private var points: TextView = itemView.findViewById(IdRes.point_tv_pts)
        private var goalDiff: TextView = itemView.findViewById(IdRes.point_tv_gd_ga)
        private var teamIcon: ImageView = itemView.findViewById(IdRes.point_iv_icon)
        /**
         * Its background colour is set only in the isAdvance 1 and 2 branches.
         */
        private var promotionTag: TextView = itemView.findViewById(IdRes.point_tv_tag)

        @SuppressLint("SetTextI18n")
        fun bind(result: FootballPointTeam) {
            // Icon and name are written only when team is non-null; the remaining columns are
            // filled either way.
            if (result.team != null) {
                ImageLoader.loadRoundedCover(
                    parent.context,
                    result.team.teamPic,
                    teamIcon,
                    IconRes.ic_team_default,
                    null
                )
                teamName.text = result.team.teamName
            }
            // Zero-based adapterPosition plus one. Inside a grouped table the count restarts at 1
            // for each group's list.
            rank.text = (adapterPosition + 1).toString()
            loseCount.text = "${result.loseCount}"
            winCount.text = "${result.winCount}"
            drawCount.text = "${result.drawCount}"
            played.text = "${result.matchCount}"
            points.text = "${result.point}"
            // Goals for and against share one cell: goal 30 and goalAgainst 12 show "30/12".
            goalDiff.text = "${result.goal}/${result.goalAgainst}"
            // Only the values 1 and 2 tint the tag; any other value just paints the row white.
            when (result.isAdvance) {
                // 降级
                1 -> {
                    promotionTag.setBackgroundColor(
                        ContextCompat.getColor(
                            parent.context,
                            ColorRes.point_demotion_tag
                        )
                    )
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            parent.context,
                            ColorRes.point_demotion
                        )
                    )
                }
                // 升级
                2 -> {
                    promotionTag.setBackgroundColor(
                        ContextCompat.getColor(
                            parent.context,
                            ColorRes.point_upgrade_tag
                        )
                    )
                    // colorType picks between two upgrade row colours: 1 uses point_upgrade and
                    // any other value uses point_upgrade2. The tag colour is the same for both.
                    if (result.colorType == 1) {
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.point_upgrade
                            )
                        )
                    } else {
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.point_upgrade2
                            )
                        )
                    }
                }
                else -> {
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            parent.context,
                            ColorRes.white
                        )
                    )
                }
            }
            // The tag text is written only when the tag is shown. isShowTag decides visibility
            // independently of isAdvance, so a tag can show on a row whose isAdvance is neither 1
            // nor 2.
            promotionTag.visibility = if (result.isShowTag) {
                promotionTag.text = "${result.promotionTag}"
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }


}

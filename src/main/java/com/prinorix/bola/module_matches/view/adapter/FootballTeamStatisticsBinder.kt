/*
 * Binds one comparison row of match statistics: a title, home and away values with percentages,
 * and two progress bars. The home bar stores the complement of its share, so it fills from the
 * opposite end, and the two bars mirror each other. hColor and aColor pick each bar's drawable.
 * matchType is fixed per binder and passed to every holder, where it decides whether the number
 * texts get the title colour.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.basketball.bean.ProgressDataBean as ProgressItem
import me.drakeet.multitype.ItemViewBinder as ItemBinder

/**
 * 足球比赛统计数据
 */
class FootballTeamStatisticsBinder(val matchType: Int?) :
    ItemBinder<ProgressItem, FootballTeamStatisticsBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ProgressItem
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(layoutInflater, parent, matchType)
    }

    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup, val matchType: Int?) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_team_statistics, parent, false)) {

        private var titleView = itemView.findViewById<TextView>(R.id.team_tv_title)
        private var homeValueView = itemView.findViewById<TextView>(R.id.team_tv_number1)
        private var awayValueView = itemView.findViewById<TextView>(R.id.team_tv_number2)
        private var homePercentView = itemView.findViewById<TextView>(R.id.team_tv_number11)
        private var awayPercentView = itemView.findViewById<TextView>(R.id.team_tv_number22)
        private var homeProgress = itemView.findViewById<ProgressBar>(R.id.team_pb_1)
        private var awayProgress = itemView.findViewById<ProgressBar>(R.id.team_pb_2)

        fun bind(data: ProgressItem) {
            titleView.text = data.name
            homeValueView.text = data.hValue
            homePercentView.text = data.hPercent
            awayValueView.text = data.aValue
            awayPercentView.text = data.aPercent

            // A max of 1000 lets a ratio show in steps of a thousandth.
            homeProgress.max = 1000
            awayProgress.max = 1000

            // Ratios are scaled and truncated, so hRatio 0.347 gives 347 and aRatio 0.6535 gives
            // 653.
            val hProgress = (data.hRatio * homeProgress.max).toInt()
            val aProgress = (data.aRatio * awayProgress.max).toInt()
            // The home bar stores the complement: hProgress 347 sets progress 653 on a 1000 bar.
            homeProgress.progress = homeProgress.max - hProgress
            awayProgress.progress = aProgress

            // Only a positive home share picks a drawable from hColor, and values other than 1 or
            // 2 keep the current drawable.
            if (hProgress > 0) {
                if (data.hColor == 1) {
                    homeProgress.progressDrawable = parent.context.getDrawable(R.drawable.progress_bar_bg_left_p)
                } else if (data.hColor == 2) {
                    homeProgress.progressDrawable = parent.context.getDrawable(R.drawable.progress_bar_bg_left_n)
                }
            } else {
                // A zero or negative home share sets progress to the full 1000 and uses the left_n
                // drawable.
                homeProgress.progress = homeProgress.max
                homeProgress.progressDrawable = parent.context.getDrawable(R.drawable.progress_bar_bg_left_n)
            }

            // The away bar has no zero case. Its progress is set above, and only aColor 1 or 2
            // changes the drawable.
            if (data.aColor == 1) {
                awayProgress.progressDrawable = parent.context.getDrawable(R.drawable.progress_bar_bg_right_p)
            } else if (data.aColor == 2) {
                awayProgress.progressDrawable = parent.context.getDrawable(R.drawable.progress_bar_bg_right_n)
            }

            // Only matchType 102 changes the text colours; null or any other value leaves them as
            // they are.
            if (matchType != null) {
                if (matchType == 102) {
                    homeValueView.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                    homePercentView.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                    awayValueView.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                    awayPercentView.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                }
            }
        }
    }
}

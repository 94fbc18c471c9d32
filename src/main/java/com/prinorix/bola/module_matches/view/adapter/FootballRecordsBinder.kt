/*
 * Renders one past match per RecentRecord in a multitype list and reports taps to the Callback
 * given to the constructor. bind writes team names, scores, date and both team icons. It then sets
 * the result icon and text colours from isWinner, falling back to a score comparison when isWinner
 * is not 2, 3 or 4. Each bind resets visibility and colours before branching, so recycled holders
 * carry nothing over.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.RecentRecordsBean as RecentRecord
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.Callback
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class FootballRecordsBinder  (
   val listener: Callback<RecentRecord>
) :
    ItemViewBinder<RecentRecord,FootballRecordsBinder.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, minion: RecentRecord) {
        holder.bind(minion)
        // The click listener is set again on each bind, replacing the previous one, so a recycled
        // view reports the item it currently shows.
        holder.itemView.setOnClickListener { onItemClick(this,minion,it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }
    /**
     * Forwards the tapped record to listener.onResult; the clicked view argument is not used.
     */
    private fun onItemClick(binder: FootballRecordsBinder, minion: RecentRecord, it: View?) {
        binder.listener.onResult(minion)
    }


    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_football_records, parent, false
        )
    ) {
        var teamHText = itemView.findViewById<TextView>(IdRes.item_tv_team_h)
        var teamAText = itemView.findViewById<TextView>(IdRes.item_tv_team_a)
        var scoreHText = itemView.findViewById<TextView>(IdRes.item_tv_score_h)
        var scoreAText = itemView.findViewById<TextView>(IdRes.item_tv_score_a)
        var timeText = itemView.findViewById<TextView>(IdRes.item_records_tv_time)
        var teamHIcon = itemView.findViewById<ImageView>(IdRes.item_iv_team_h)
        var teamAIcon = itemView.findViewById<ImageView>(IdRes.item_iv_team_a)
        var winIcon = itemView.findViewById<ImageView>(IdRes.item_records_iv_w)
        var topLine = itemView.findViewById<View>(IdRes.item_records_top_line)

        fun bind(data: RecentRecord) {
            topLine.visibility = if (data.isLast) View.GONE else View.VISIBLE
            teamHText.text = "${data.hTeamName}"
            teamAText.text = "${data.aTeamName}"
            scoreHText.text = "${data.hScore}"
            scoreAText.text = "${data.aScore}"
            timeText.text = "${data.date}"
            // Both team icons are loaded the same way: a string template of the icon field, passed
            // with ic_team_default to ImageLoader.loadRoundedCover.
            ImageLoader.loadRoundedCover(
                parent.context, "${data.hTeamIcon}", teamHIcon,
                DrawableIds2.ic_team_default, null
            )
            ImageLoader.loadRoundedCover(
                parent.context, "${data.aTeamIcon}", teamAIcon,
                DrawableIds2.ic_team_default, null
            )
            // Baseline for every bind: the result icon is visible and all four texts use
            // colorTitle. The branches below change only what differs from this.
            winIcon.visibility = View.VISIBLE
            teamHText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
            scoreHText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))

            teamAText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
            scoreAText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
            // 2, 3 and 4 each select one result drawable and keep the baseline colours.
            when (data.isWinner) {
                2 -> {
                    winIcon.setImageResource(DrawableIds2.ic_football_records_l)
                }
                3 -> {
                    winIcon.setImageResource(DrawableIds2.ic_football_records_d)
                }
                4 -> {
                    winIcon.setImageResource(DrawableIds2.ic_football_records_w)
                }
                else -> {
                    // For any other isWinner value, the icon turns INVISIBLE but keeps its space,
                    // and the side with fewer goals is dimmed to colorSubTitle. hScore 2 and
                    // aScore 1 dims the away name and score, 0 and 3 dims the home side, and a
                    // draw such as 1 and 1 keeps both in colorTitle.
                    winIcon.visibility = View.INVISIBLE
                    if (data.hScore > data.aScore) {
                        teamHText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
                        scoreHText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
                        teamAText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                        scoreAText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                    } else if (data.hScore < data.aScore) {
                        teamHText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                        scoreHText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                        teamAText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
                        scoreAText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
                    }
                }
            }

        }

    }
}

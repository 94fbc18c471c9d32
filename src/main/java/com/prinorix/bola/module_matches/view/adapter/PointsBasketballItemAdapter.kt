/*
 * Binds one basketball standings row per BasketballPointTeam for a MultiType list. The binder
 * inflates item_basketball_points in a ViewHolder, whose views are looked up once when the holder
 * is made. Each bind then writes the team's icon, name, counts and streak into those views. The
 * rank shown comes from the row's position in the list, not from the data, so the list must
 * already be in standings order. The callback passed in is kept by each holder.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.BasketballPointTeamBean as BasketballPointTeam
import app.res.IconIds as IconRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder as ItemBinder
import app.ui.click.IndexedCallback
import app.util.ImageLoader

class PointsBasketballItemAdapter(private val listener: IndexedCallback<BasketballPointTeam>?) :
    ItemBinder<BasketballPointTeam, PointsBasketballItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BasketballPointTeam) {
        holder.bind(item)
    }

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val listener: IndexedCallback<BasketballPointTeam>?) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_basketball_points, parent, false
        )
    ) {

        private var rank: TextView = itemView.findViewById(IdRes.point_tv_no)
        private var teamName: TextView = itemView.findViewById(IdRes.point_tv_name)
        private var played: TextView = itemView.findViewById(IdRes.point_tv_pl)
        private var winLose: TextView = itemView.findViewById(IdRes.point_tv_w_l)
        private var homeRecord: TextView = itemView.findViewById(IdRes.point_tv_home)
        private var awayRecord: TextView = itemView.findViewById(IdRes.point_tv_away)
        private var streak: TextView = itemView.findViewById(IdRes.point_tv_strk)
        private var teamIcon: ImageView = itemView.findViewById(IdRes.point_iv_icon)
  
        @SuppressLint("SetTextI18n")
        fun bind(homeTeam: BasketballPointTeam) {
            // Icon and name are written only when team is non-null; the other columns are filled
            // either way.
            if (homeTeam.team != null) {
                ImageLoader.loadRoundedCover(
                    parent.context,
                    homeTeam.team.teamPic,
                    teamIcon,
                    IconRes.ic_team_default,
                    null
                )
                teamName.text = homeTeam.team.teamName
            }
            // adapterPosition is zero-based, so the first row shows 1.
            rank.text = (adapterPosition + 1).toString()
            awayRecord.text = "${homeTeam.away}"
            homeRecord.text = "${homeTeam.home}"
            // For winCount 12 and loseCount 5 this shows "12/5".
            winLose.text = "${homeTeam.winCount}/${homeTeam.loseCount}"
            played.text = "${homeTeam.matchCount}"
            // A positive loseStreak takes priority: loseStreak 3 gives "L3". Otherwise winStreak
            // is shown, so loseStreak 0 with winStreak 0 gives "W0".
            streak.text = if (homeTeam.loseStreak > 0) {
                "L${homeTeam.loseStreak}"
            } else {
                "W${homeTeam.winStreak}"
            }
        }
    }
}

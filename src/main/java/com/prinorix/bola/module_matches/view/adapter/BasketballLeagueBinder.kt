/*
 * Binds a head-to-head league row: two team headers on top and a nested list of per-team data
 * underneath. bind takes the first two entries of the bean's team list for the logos and names. It
 * then builds a new MultiTypeAdapter over dataList that renders each TeamDataBean2 with
 * MatchLeagueBinder, and attaches it to the inner RecyclerView.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.OverViewBean
import app.basketball.bean.TeamDataBean2
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class BasketballLeagueBinder : ItemViewBinder<OverViewBean, BasketballLeagueBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: ViewHolder, item: OverViewBean) {
        holder.bind(item)
    }

    class ViewHolder constructor(
        inflater: LayoutInflater,
        private val parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_basketball_data_league, parent, false)) {

        private val team1Icon = itemView.findViewById<ImageView>(IdRes.data_iv_team_icon1)
        private val team2Icon = itemView.findViewById<ImageView>(IdRes.data_iv_team_icon2)
        private val team1Name = itemView.findViewById<TextView>(IdRes.data_tv_team_name1)
        private val team2Name = itemView.findViewById<TextView>(IdRes.data_tv_team_name2)
        /**
         * Nullable because the layout lookup may find no view with this id; every use goes through
         * a safe call, so a missing list is simply left without an adapter.
         */
        private val leagueList: RecyclerView? = itemView.findViewById(IdRes.data_league_rv)

        fun bind(data: OverViewBean) {
            data.team?.let {
                // Entry 0 fills the first header and entry 1 the second; with fewer than two
                // entries, the headers keep whatever an earlier bind put there.
                if (it.size >= 2) {
                    ImageLoader.loadCoverWithRes(parent.context, it[0].teamBaseVO?.teamPic, DrawableIds2.ic_team_default, team1Icon)
                    ImageLoader.loadCoverWithRes(parent.context, it[1].teamBaseVO?.teamPic, DrawableIds2.ic_team_default, team2Icon)
                    team1Name.text = it[0].teamBaseVO?.teamName
                    team2Name.text = it[1].teamBaseVO?.teamName
                }
            }

            // A null or empty list clears any previous adapter and returns.
            if (data.dataList.isNullOrEmpty()) {
                leagueList?.adapter = null
                return
            }

            // A new adapter is made on each bind; the empty check above guarantees that the !!
            // finds a non-null list.
            val adapter = MultiTypeAdapter(data.dataList!!).apply {
                register(TeamDataBean2::class.java, MatchLeagueBinder())
            }
            leagueList?.adapter = adapter
        }
    }
}

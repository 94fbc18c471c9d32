/*
 * Renders a league header row for recent records in a multitype list. It shows the league name as
 * title, the league icon when one is given, and a divider above every row except the first.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.RecentRecordsListBean as RecentRecordList
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class FootballRecordsAdapter :
    ItemViewBinder<RecentRecordList, FootballRecordsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, data: RecentRecordList) {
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
                LayoutRes.adapter_football_records,
                parent,
                false
            )
        ) {
        var titleText = itemView.findViewById<TextView>(IdRes.records_tv_title)
        var iconView = itemView.findViewById<ImageView>(IdRes.records_iv_icon)
        var topLine = itemView.findViewById<View>(IdRes.records_top_line)

        fun bind(data: RecentRecordList) {
            titleText.text = "${data.leagueName}"
            // An empty leagueIcon hides the icon and skips loading. Otherwise the icon string goes
            // to ImageLoader.loadRoundedCover along with ic_team_default, and the view is shown.
            iconView.visibility = if ("" == data.leagueIcon) {
                View.GONE
            } else {
                ImageLoader.loadRoundedCover(
                    parent.context, "${data.leagueIcon}", iconView,
                    DrawableIds2.ic_team_default, null
                )
                View.VISIBLE
            }
            // adapterPosition counts every item in the adapter, so only the list's very first row
            // loses its top line. A header at position 5 still shows it.
            topLine.visibility =
                if (adapterPosition == 0) View.GONE else View.VISIBLE
        }

    }
}

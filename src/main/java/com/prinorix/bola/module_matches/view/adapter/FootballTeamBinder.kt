/*
 * Shows one group of players as a titled block. Each item is a ListResponse whose message becomes
 * the title and whose data list fills an inner RecyclerView. The inner list uses a
 * MultiTypeAdapter with FootballTeamAdapter registered for FootballTeamPlayerBean. The same
 * IndexedCallback is passed down, so a tap on any player reaches the listener given to this
 * binder.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.response.bean.ListResponse
import app.basketball.bean.FootballTeamPlayerBean
import app.ui.click.IndexedCallback
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder as ItemBinder

/**
 * 足球: 列表比赛数据
 */
class FootballTeamBinder(
   var mListener: IndexedCallback<FootballTeamPlayerBean>
) : ItemBinder<ListResponse<FootballTeamPlayerBean>, FootballTeamBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ListResponse<FootballTeamPlayerBean>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(layoutInflater, parent, mListener)
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, mListener: IndexedCallback<FootballTeamPlayerBean>) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_football_team_item, parent, false)) {

        private var listener = mListener

        private var recyclerView = itemView.findViewById<RecyclerView>(R.id.match_team_rv)
        private var titleView = itemView.findViewById<TextView>(R.id.item_tv_name)
        private var lineView = itemView.findViewById<View>(R.id.match_team_line)
        private var bottomLineView = itemView.findViewById<View>(R.id.match_team_bottom_line)

        fun bind(data: ListResponse<FootballTeamPlayerBean>) {
            // A null or empty data list returns before any view is set, so the title and
            // separators are left as they were.
            data.data?.let {
                if (it.isNullOrEmpty()) return

                // The first group, at adapterPosition 0, hides both separator lines; every later
                // group shows them.
                lineView.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
                bottomLineView.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE

                titleView.visibility = View.VISIBLE
                titleView.text = data.message

                // A new MultiTypeAdapter is built on every bind, wrapping the group's list
                // directly.
                MultiTypeAdapter(it).apply {
                    register(FootballTeamPlayerBean::class.java,
                        FootballTeamAdapter(listener)
                    )
                }.also { adapter ->
                    recyclerView.adapter = adapter
                }

            }
        }
    }
}

/*
 * Binds one football standings block per FootballPoint: a header plus a nested RecyclerView of
 * that block's teams. On bind, a fresh MultiTypeAdapter over the block's teams is registered with
 * PointsFootballItemAdapter and set on the inner list. Because of this, each team row's rank
 * restarts at 1 within its own block. The header shows either the group name or the position
 * title, never both.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.FootballPointBean as FootballPoint
import app.ranking.bean.FootballPointTeamBean as FootballPointTeam
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder as ItemBinder
import app.ui.click.IndexedCallback
import me.drakeet.multitype.MultiTypeAdapter

class PointsFootballAdapter(private val listener: IndexedCallback<FootballPoint>?) :
    ItemBinder<FootballPoint, PointsFootballAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FootballPoint) {
        holder.bind(item)
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val listener: IndexedCallback<FootballPoint>?) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.adapter_points, parent, false
        )
    ) {

        private var titleLayout: LinearLayout = itemView.findViewById(IdRes.point_title_layout)
        private var itemList: RecyclerView = itemView.findViewById(IdRes.point_item_rv)
        private var groupView: TextView = itemView.findViewById(IdRes.point_tv_group)
        private var positionView: TextView = itemView.findViewById(IdRes.point_tv_position)
        
        fun bind(standings: FootballPoint) {
            // A null teams list counts as size 0 and takes the else branch, hiding the header.
            if ((standings.teams?.size ?: 0) > 0) {
                val mAdapter = MultiTypeAdapter(standings.teams)
                // Inner rows get a null callback, so this binder's own listener is not passed down
                // to them.
                mAdapter.register(FootballPointTeam::class.java,
                    PointsFootballItemAdapter(null)
                )
                itemList.adapter = mAdapter
                titleLayout.visibility = View.VISIBLE
                // Both null and an empty string count as no group. A name such as "Group A" shows
                // the group label and hides the position title.
                if (standings.groupName != null && standings.groupName != "") {
                    positionView.visibility = View.GONE
                    groupView.visibility = View.VISIBLE
                    groupView.text = standings.groupName
                } else {
                    positionView.visibility = View.VISIBLE
                    groupView.visibility = View.GONE
                }
            } else {
                titleLayout.visibility = View.GONE
            }
        }
    }

}

/*
 * Binds one points-table section per FootballPoint for a MultiTypeAdapter list, and nests a second
 * MultiTypeAdapter of team rows inside each section. A section with teams shows its title block,
 * with a header that is either the group name or a position heading. A section with no teams hides
 * the title and detaches the nested list.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ranking.bean.FootballPointBean as FootballPoint
import app.ranking.bean.FootballPointTeamBean as FootballPointTeam

import me.drakeet.multitype.MultiTypeAdapter

import me.drakeet.multitype.ItemViewBinder

class FootballIntelligencePointsAdapter : ItemViewBinder<FootballPoint, FootballIntelligencePointsAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: FootballPoint) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    class ViewHolder constructor(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.adapter_intelligence_points, parent, false)) {
        private val titleLayout: LinearLayout = itemView.findViewById(IdRes.point_title_layout)
        private val itemsView: RecyclerView = itemView.findViewById(IdRes.point_item_rv)
        private val groupView: TextView = itemView.findViewById(IdRes.point_tv_group)
        private val positionView: TextView = itemView.findViewById(IdRes.point_tv_position)

        fun bind(data: FootballPoint) {
            // A null teams list counts as size 0 and takes the empty branch.
            if ((data.teams?.size ?: 0) > 0) {
                // A new nested adapter is built on every bind, so a recycled holder's inner list
                // always matches the section just bound.
                val adapter = MultiTypeAdapter(data.teams)
                adapter.register(FootballPointTeam::class.java, FootballIntelligencePointsBinder())
                itemsView.adapter = adapter
                titleLayout.visibility = View.VISIBLE
                // A null or empty groupName shows the position header and hides the group label;
                // any other value is shown as the group label.
                if (data.groupName == null || "" == data.groupName) {
                    positionView.visibility = View.VISIBLE
                    groupView.visibility = View.GONE
                } else {
                    positionView.visibility = View.GONE
                    groupView.visibility = View.VISIBLE
                    groupView.text = data.groupName?.let { it }
                }
            } else {
                // In the empty case the title is hidden and the nested list emptied.
                titleLayout.visibility = View.GONE
                itemsView.adapter = null
            }
        }
    }
}

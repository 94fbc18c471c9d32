/*
 * Renders a standings group for basketball team points: a group name above a nested list of team
 * rows. Each bind builds a fresh MultiTypeAdapter for the group's teams, with
 * BasketballIntelligencePointsBinder drawing each team, and then shows the title layout. Groups
 * without teams hide the title layout instead.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.BasketballTeamDataBean
import app.basketball.bean.BasketballTeamPointsBean as BasketballTeamPoints
import com.tellavan.bola.R
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder

class BasketballIntelligencePointsAdapter :
    ItemViewBinder<BasketballTeamPoints, BasketballIntelligencePointsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BasketballTeamPoints) {
        holder.bind(item)
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.adapter_intelligence_points_basketball,
                parent,
                false
            )
        ) {
        private val titleLayout = itemView.findViewById<LinearLayout>(R.id.point_title_layout)
        private val pointTitleTeam = itemView.findViewById<TextView>(R.id.point_tv_title)
        private val pointTitleScore = itemView.findViewById<TextView>(R.id.point_tv_position)
        private val pointsList = itemView.findViewById<RecyclerView>(R.id.point_item_rv)
        private val groupText = itemView.findViewById<TextView>(R.id.point_tv_group)

        fun bind(data: BasketballTeamPoints) {
            val teams = data.teams
            // When teams is null or empty, the title row is hidden and the nested list emptied.
            if (!teams.isNullOrEmpty()) {
                // A new adapter on every bind keeps a recycled row from showing the teams of the
                // group it displayed before.
                val adapter = MultiTypeAdapter(teams)
                adapter.register(BasketballTeamDataBean::class.java, BasketballIntelligencePointsBinder())
                pointsList.adapter = adapter
                // The group name is written only when teams exist, so the label is not updated for
                // a group without teams.
                groupText.text = data.name
                titleLayout.visibility = View.VISIBLE
            } else {
                titleLayout.visibility = View.GONE
                pointsList.adapter = null
            }
        }
    }

}

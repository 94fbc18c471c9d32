/*
 * Binds a BasketballPointListBean as one standings group: a header row and a nested list of teams
 * drawn by PointsBasketballItemAdapter. Groups with no teams are hidden entirely. The header shows
 * either the group name or the position label, depending on whether nameZh is set.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ranking.bean.BasketballPointListBean
import app.ranking.bean.BasketballPointTeamBean as BasketballPointTeam
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res.drawable.StringIds
import app.ui.click.IndexedCallback

import me.drakeet.multitype.MultiTypeAdapter

import me.drakeet.multitype.ItemViewBinder

class PointsBasketballAdapter(private val clickListener: IndexedCallback<BasketballPointListBean>?) :
    ItemViewBinder<BasketballPointListBean, PointsBasketballAdapter.ViewHolder>() {
    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val clickListener: IndexedCallback<BasketballPointListBean>?
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                LayoutRes.adapter_basketball_points,
                parent,
                false
            )
        ) {

        private val itemRecycler = itemView.findViewById<RecyclerView>(IdRes.point_item_rv)
        private val groupText = itemView.findViewById<TextView>(IdRes.point_tv_group)
        private val positionText = itemView.findViewById<TextView>(IdRes.point_tv_position)
        private val winLoseText = itemView.findViewById<TextView>(IdRes.tv_w_l)
        private val titleLayout = itemView.findViewById<LinearLayout>(IdRes.point_title_layout)

        fun bind(data: BasketballPointListBean) {
            // Start hidden so that a recycled holder bound to a null or empty team list does not
            // keep showing the previous group; it becomes visible only when there is at least one
            // team.
            itemView.visibility = View.GONE
            if ((data.teams?.size ?: 0) > 0) {
                itemView.visibility = View.VISIBLE
                // The column header joins the win and lose string resources with a slash.
                winLoseText.text = "${parent.context.getText(StringIds.win)}/${parent.context.getText(StringIds.lose)}"
                // A non-empty group name replaces the position label; otherwise the position label
                // is shown and the group label hidden, so exactly one of the two is visible.
                if (data.nameZh != null && "" != data.nameZh) {
                    positionText.visibility = View.GONE
                    groupText.visibility = View.VISIBLE
                    groupText.text = data.nameZh
                } else {
                    positionText.visibility = View.VISIBLE
                    groupText.visibility = View.GONE
                }
                // A new nested adapter is built on each bind over the team list and registered for
                // BasketballPointTeam rows with no click callback.
                val adapter = MultiTypeAdapter(data.teams)
                adapter.register(BasketballPointTeam::class.java, PointsBasketballItemAdapter(null))
                itemRecycler.adapter = adapter
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: BasketballPointListBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, clickListener)
    }
}

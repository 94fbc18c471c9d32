/*
 * Shows only the logos of a list of teams, with no click handling. The first row keeps its left
 * spacer view as INVISIBLE, so it still takes space, while every later row removes the spacer with
 * GONE.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import app.util.ImageLoader

class FollowTeamsListAdapter constructor(private var mList: List<FollowTeamBean>) :
    RecyclerView.Adapter<FollowTeamsListAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder constructor(
        inflater: LayoutInflater, private val parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_follow_teams_list, parent, false)) {
        private val leftView: View = itemView.findViewById(IdRes.item_follow_left)
        private val iconView: ImageView = itemView.findViewById(IdRes.item_follow_iv_icon)

        fun bind(data: FollowTeamBean) {
            // INVISIBLE keeps the spacer's size in the layout, so only position 0 gets the leading
            // gap; during bind adapterPosition is the position being bound.
            leftView.visibility = if (adapterPosition == 0) View.INVISIBLE else View.GONE
            ImageLoader.loadRoundedCover(parent.context, data.logo, iconView, DrawableIds2.ic_team_default, null)
        }
    }
}

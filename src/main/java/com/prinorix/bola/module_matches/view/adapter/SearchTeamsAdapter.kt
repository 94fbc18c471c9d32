/*
 * Shows a list of FollowTeamBean rows, each with a rounded logo, the team name, the country, a
 * follow button and a sport icon. The adapter holds the current list in teams and hands each row
 * to a ViewHolder, which binds every view and wires two callbacks. listener handles taps on the
 * follow button, and itemListener handles taps anywhere else on the row. Both callbacks receive
 * the holder's position at click time together with the bound bean.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import app.ui.click.IndexedCallback
import app.util.ImageLoader

/**
 * teams is read on every bind and every item count, so replacing it changes what later binds show.
 */
class SearchTeamsAdapter(
    var teams: List<FollowTeamBean>,
    private val listener: IndexedCallback<FollowTeamBean>,
    private val itemListener: IndexedCallback<FollowTeamBean>
) : RecyclerView.Adapter<SearchTeamsAdapter.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val listener: IndexedCallback<FollowTeamBean>,
        private val itemListener: IndexedCallback<FollowTeamBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_search_teams, parent, false)) {

        val icon: ImageView = itemView.findViewById(R.id.item_search_iv_icon)
        val followButton: ImageButton = itemView.findViewById(R.id.item_search_ib_follow)
        val nameText: TextView = itemView.findViewById(R.id.item_search_tv_name)
        val nameLocalText: TextView = itemView.findViewById(R.id.item_search_tv_name_l)
        val typeIcon: ImageView = itemView.findViewById(R.id.item_search_iv_type)

        /**
         * Every branch below sets its view on each call, so a recycled row never keeps the
         * previous team's follow state or sport icon.
         */
        fun bind(data: FollowTeamBean) {
            ImageLoader.loadRoundedCover(parent.context, data.logo, icon, R.drawable.ic_team_default, null)
            nameText.text = data.teamName
            nameLocalText.text = data.country
            followButton.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // later moves. It is RecyclerView.NO_POSITION if the row is no longer in the
                // adapter.
                listener.onItem(adapterPosition, data)
            }
            if (data.isFollow == 1) {
                followButton.setImageResource(R.drawable.ic_search_follow_p)
            } else {
                followButton.setImageResource(R.drawable.ic_search_follow_n)
            }
            // Only a sportType of exactly 101 picks the football icon; every other value,
            // including unknown ones, gets the basketball icon.
            if (data.sportType == 101) {
                typeIcon.setImageResource(R.drawable.ic_football_n)
            } else {
                typeIcon.setImageResource(R.drawable.ic_basketball_n)
            }
            itemView.setOnClickListener {
                itemListener.onItem(adapterPosition, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent, listener, itemListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(teams[position])
    }

    override fun getItemCount(): Int {
        return teams.size
    }
}

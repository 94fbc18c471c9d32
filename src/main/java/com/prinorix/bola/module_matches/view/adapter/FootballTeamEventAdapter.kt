/*
 * Turns a list of event code strings into a horizontal row of icons, one item per string, with
 * getItemCount following the list size. Each ViewHolder maps its code to a drawable in bind.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R

class FootballTeamEventAdapter(val mList: List<String>) : RecyclerView.Adapter<FootballTeamEventAdapter.ViewHolder>() {

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_football_player_event, parent, false)) {

        private var eventIcon = itemView.findViewById<ImageView>(R.id.item_iv_event)

        fun bind(data: String) {
            // Visibility is reset first because holders are reused, and a holder hidden for an
            // unknown code would otherwise stay hidden.
            eventIcon.visibility = View.VISIBLE
            // Matching is exact and case-sensitive. Five codes have icons, and any other string,
            // including an empty one, hides the icon.
            when (data) {
                "OWN_GOAL" -> { eventIcon.setImageResource(R.mipmap.ic_football_item_own_goal) }
                "YELLOW" -> { eventIcon.setImageResource(R.mipmap.ic_football_item_yellow) }
                "RED" -> { eventIcon.setImageResource(R.mipmap.ic_football_item_red) }
                "GOAL" -> { eventIcon.setImageResource(R.mipmap.ic_football_item_goal) }
                "PENALTY_GOAL" -> { eventIcon.setImageResource(R.mipmap.ic_key_event_penalty) }
                else -> {
                    eventIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}

/*
 * Binds TeamRankBean rows in a team ranking list. Each ViewHolder finds its rank, name, match
 * count, field and icon views once, and bind fills them from the bean. The rank number comes from
 * the row's adapter position, not from the bean.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ranking.bean.TeamRankBean
import com.tellavan.bola.R
import app.util.ImageLoader
import app.ui.click.IndexedCallback

import me.drakeet.multitype.ItemViewBinder

class TeamRankAdapter(private var listener: IndexedCallback<TeamRankBean>?) :
    ItemViewBinder<TeamRankBean, TeamRankAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, data: TeamRankBean) {
        viewHolder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }


    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup,private var listener: IndexedCallback<TeamRankBean>?) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_team_rank, parent, false)
    ) {

        private val rankText:TextView = itemView.findViewById(R.id.team_tv_no)
        private val nameText:TextView = itemView.findViewById(R.id.team_tv_name)
        private val sessionText:TextView = itemView.findViewById(R.id.team_tv_session)
        private val dataText:TextView = itemView.findViewById(R.id.team_tv_data)
        private val teamIcon:ImageView = itemView.findViewById(R.id.team_iv_icon)

        fun bind(data: TeamRankBean) {
            // The rank is position + 1, so position 0 shows "1"; the order of the list given to
            // the adapter sets the ranks.
            rankText.text = (adapterPosition + 1).toString()
            nameText.text = data.teamName
            sessionText.text = data.matchCount.toString()
            dataText.text = data.field.toString()

            // Draws a rounded team picture with ic_team_default as the fallback resource.
            ImageLoader.loadRoundedCover(parent.context, data.teamPic,
                teamIcon, R.drawable.ic_team_default,null)
        }




    }
}

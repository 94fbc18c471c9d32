/*
 * Binds PlayerRankBean rows into a ranking list showing a rank number, name, match count, one more
 * stat value and an avatar. Every field comes straight from the bean except the rank, which is
 * derived from the row's list position, so the order of the list decides the numbers shown.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ranking.bean.PlayerRankBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.util.ImageLoader

import me.drakeet.multitype.ItemViewBinder

class PlayerRankAdapter(private val clickListener: IndexedCallback<PlayerRankBean>?) :
    ItemViewBinder<PlayerRankBean, PlayerRankAdapter.ViewHolder>() {
    /**
     * The holder keeps parent for the context that ImageLoader needs.
     */
    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val clickListener: IndexedCallback<PlayerRankBean>?
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                LayoutRes.item_player_rank,
                parent,
                false
            )
        ) {

        private val noText = itemView.findViewById<TextView>(IdRes.player_tv_no)
        private val nameText = itemView.findViewById<TextView>(IdRes.player_tv_name)
        private val sessionText = itemView.findViewById<TextView>(IdRes.player_tv_session)
        private val dataText = itemView.findViewById<TextView>(IdRes.player_tv_data)
        private val icon = itemView.findViewById<ImageView>(IdRes.player_iv_icon)

        fun bind(data: PlayerRankBean) {
            // The rank follows list order, not a bean field: the holder at position 0 shows 1 and
            // the one at position 9 shows 10.
            noText.text = (adapterPosition + 1).toString()
            nameText.text = data.playerName
            sessionText.text = data.matchCount.toString()
            dataText.text = data.field.toString()
            // Avatar loading is handed to ImageLoader with the parent's context.
            ImageLoader.loadAvatar(
                parent.context,
                data.playerPic,
                icon
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: PlayerRankBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, clickListener)
    }
}

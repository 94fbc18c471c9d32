/*
 * Binds one ShowContentBean into a two-label key/value cell; PlayerBinder registers it for the
 * cells of its three-column grid.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.basketball.bean.ShowContentBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes

import me.drakeet.multitype.ItemViewBinder

class PlayerAdapter : ItemViewBinder<ShowContentBean, PlayerAdapter.ViewHolder>() {
    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_player_item,
            parent,
            false
        )
    ) {
        private val valueText = itemView.findViewById<TextView>(IdRes.item_tv_value)
        private val keyText = itemView.findViewById<TextView>(IdRes.item_tv_key)
        /**
         * name fills the key label and value fills the value label, shown as the bean gives them
         * with no formatting.
         */
        fun bind(data: ShowContentBean) {
            keyText.text = data.name
            valueText.text = data.value
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ShowContentBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }
}

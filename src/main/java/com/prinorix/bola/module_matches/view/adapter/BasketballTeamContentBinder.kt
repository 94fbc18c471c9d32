/*
 * Shows a list of strings as one nested column. On each bind it builds a new MultiTypeAdapter over
 * that list and registers BasketballTeamContentAdapter with this holder's adapter position as
 * bigText. As a result, the column at position 0 uses 12sp body text and every later column uses
 * 14sp.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder

class BasketballTeamContentBinder :
    ItemViewBinder<ArrayList<String>, BasketballTeamContentBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ArrayList<String>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_basketball_team_content, parent, false)) {
        /**
         * If the layout has no item_rv view, bind does nothing visible.
         */
        private val recyclerView: RecyclerView? = itemView.findViewById(IdRes.item_rv)

        fun bind(data: ArrayList<String>) {
            val adapter = MultiTypeAdapter(data)
            // A fresh adapter is made per bind, so the column size setting always matches where
            // this holder sits now.
            adapter.register(String::class.java, BasketballTeamContentAdapter(adapterPosition))
            recyclerView?.adapter = adapter
        }
    }
}

/*
 * Binds a ShowDataBean as a titled section whose content entries are laid out in a nested
 * three-column grid of PlayerAdapter cells. The grid's layout manager is set once per holder,
 * while bind builds a new MultiTypeAdapter for the content each time there is content.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.basketball.bean.ShowContentBean
import app.basketball.bean.ShowDataBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes

import me.drakeet.multitype.MultiTypeAdapter

import me.drakeet.multitype.ItemViewBinder

class PlayerBinder : ItemViewBinder<ShowDataBean, PlayerBinder.ViewHolder>() {
    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                LayoutRes.item_player,
                parent,
                false
            )
        ) {
        private val lineView = itemView.findViewById<View>(IdRes.item_line)
        private val titleText = itemView.findViewById<TextView>(IdRes.item_tv_title)
        private val contentRecycler = itemView.findViewById<RecyclerView>(IdRes.item_tv_rv)

        init {
            contentRecycler.layoutManager = GridLayoutManager(parent.context, 3)
        }

        /**
         * Holds the most recent nested adapter; it is replaced on every bind that has content.
         */
        var contentAdapter: MultiTypeAdapter? = null
        fun bind(data: ShowDataBean) {
            // The top divider is hidden only for the first row, judged from the position at bind
            // time.
            lineView.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
            // The title starts hidden and is shown only for a non-null, non-empty key, so a
            // recycled holder never keeps an older title.
            titleText.visibility = View.GONE
            if (data.key != null && "" != data.key) {
                titleText.visibility = View.VISIBLE
                titleText.text = data.key
            }

            // With null content no new adapter is built and the grid is left as it is.
            data.content?.let {
                contentAdapter = MultiTypeAdapter(it)
                contentAdapter?.register(ShowContentBean::class.java, PlayerAdapter())

                contentRecycler?.adapter = contentAdapter
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: ShowDataBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }
}

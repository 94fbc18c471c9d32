/*
 * Binds each KnockoutBeanShow to a row that holds a horizontal inner RecyclerView of
 * TeamOutListBean items. On every bind the holder builds a new MultiTypeAdapter over the bean's
 * knockout list. It registers a fresh TeamOutBinder with roundType, the shared listener, the row's
 * adapterPosition as column and the list size as count. TeamOutBinder uses column and count to
 * size items and pick connector lines, so each row needs its own binder.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.basketball.bean.KnockoutBeanShow
import app.basketball.bean.TeamOutListBean
import app.ui.click.IndexedCallback
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder as ItemBinder

class TeamOutAdapter(
    private val roundType: Int,
    private val listener: IndexedCallback<TeamOutListBean>?
) : ItemBinder<KnockoutBeanShow, TeamOutAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener, roundType)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: KnockoutBeanShow) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val listener: IndexedCallback<TeamOutListBean>?,
        private val roundType: Int
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.adapter_intelligence_out, parent, false)
    ) {
        val innerRecycler: RecyclerView = itemView.findViewById(R.id.item_out_rv)

        init {
            // The layout manager is set once per holder, while the inner adapter is replaced on
            // every bind.
            val layoutManager = LinearLayoutManager(parent.context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            innerRecycler.layoutManager = layoutManager
        }

        fun bind(data: KnockoutBeanShow) {
            // A null or empty knockout list empties the inner list.
            if (!data.knockout.isNullOrEmpty()) {
                val adapter = MultiTypeAdapter(data.knockout!!)
                adapter.register(
                    TeamOutListBean::class.java,
                    TeamOutBinder(roundType, listener, adapterPosition, data.knockout?.size ?: 0)
                )
                innerRecycler.adapter = adapter
            } else innerRecycler.adapter = null
        }
    }
}

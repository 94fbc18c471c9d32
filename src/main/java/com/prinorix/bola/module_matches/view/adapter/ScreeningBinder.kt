/*
 * Binds one continent section per LeagueCategoryBean: a title and a nested two-column grid of its
 * leagues. The grid's layout manager and spacing are set once per holder. Each bind builds a new
 * MultiTypeAdapter over the section's leagues, with ScreeningAdapter as the tile binder. The same
 * click callback is passed down, so tile clicks reach whoever owns this binder.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.LeagueCategoryBean
import app.ranking.bean.LeagueTabBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder as ItemBinder
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

class ScreeningBinder(val mListener: IndexedCallback<LeagueTabBean>) :
    ItemBinder<LeagueCategoryBean, ScreeningBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LeagueCategoryBean) {
        holder.bind(item)
    }
    

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val mListener: IndexedCallback<LeagueTabBean>) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.adapter_screening_content, parent, false
        )
    ) {

        private var titleView: TextView = itemView.findViewById(IdRes.item_tv_title)
        private var recyclerView: RecyclerView = itemView.findViewById(IdRes.item_tv_rv)
        /**
         * Holds the adapter currently set on the inner grid; it is null when the section has no
         * leagues.
         */
        private var adapter: MultiTypeAdapter? = null

        /**
         * Layout manager and decoration go in init rather than bind. addItemDecoration adds
         * another decoration on each call, so doing it on every rebind would stack the spacing.
         */
        init {
            // Two spans match the half-width tiles that ScreeningAdapter sizes.
            recyclerView.layoutManager = GridLayoutManager(parent.context, 2)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DensityUtils.dpToPxFloat(parent.context, 4.5f).toInt()
                )
            )
        }

        fun bind(entity: LeagueCategoryBean) {
            titleView.text = entity.continentName
            // An empty leagues list clears the grid's adapter.
            if (entity.leagues.isNotEmpty()) {
                adapter = MultiTypeAdapter(entity.leagues)
                adapter?.register(LeagueTabBean::class.java, ScreeningAdapter(mListener))
                recyclerView.adapter = adapter
            } else {
                adapter = null
                recyclerView.adapter = null
            }
        }

    }

}

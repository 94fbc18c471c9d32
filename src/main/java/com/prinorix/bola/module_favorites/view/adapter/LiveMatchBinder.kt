/*
 * Renders one keyed group of live videos as a titled section holding a two-column grid. The
 * multitype list creates a holder through onCreateViewHolder and binds each group through
 * onBindViewHolder. The holder builds the grid in its constructor. On each bind it swaps in a
 * fresh LiveMatchItemAdapter over the group's non-null videos and forwards taps to the listener
 * given to this binder.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.response.bean.KeyListBean
import app.sports.bean.LiveVideoBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import me.drakeet.multitype.ItemViewBinder

class LiveMatchBinder(private val listener: IndexedCallback<LiveVideoBean>) :
    ItemViewBinder<KeyListBean<LiveVideoBean>, LiveMatchBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: LiveMatchBinder.ViewHolder, data: KeyListBean<LiveVideoBean>) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LiveMatchBinder.ViewHolder =
        ViewHolder(inflater, parent, listener)

    /**
     * Keeps parent so the holder can reach a Context for the grid layout manager and the spacing
     * size.
     */
    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup,private val listener: IndexedCallback<LiveVideoBean>)
        : RecyclerView.ViewHolder(inflater.inflate(
        LayoutRes.adapter_home_ball, parent, false)) {

        private lateinit var ballRecycler: RecyclerView
        private lateinit var titleView: TextView

        // The layout manager and decoration are set once here rather than in bind, so rebinding a
        // recycled holder does not pile up spacing decorations.
        init {
            initView()
        }

        /**
         * 初始化,View
         */
        private fun initView() {
            ballRecycler = itemView.findViewById(ViewIds.ball_rv)
            titleView = itemView.findViewById(ViewIds.ball_tv_title)
            val ballImageBtnMore: ImageButton = itemView.findViewById(ViewIds.ball_ib_more)
            // Two columns per row.
            val gridLayoutManager = GridLayoutManager(parent.context, 2)
            ballRecycler.layoutManager = gridLayoutManager
            val recyclerViewDivider =
                SpaceItemDecoration(DensityUtils.dpToPx(parent.context, 5f))
            ballRecycler.addItemDecoration(recyclerViewDivider)
        }

        /**
         * 绑定数据
         */
        fun bind(data: KeyListBean<LiveVideoBean>) {
            titleView.text = data.key
            // With null content the current adapter is kept unchanged. Otherwise each bind makes a
            // new adapter over a filtered copy without null entries.
            data.content?.let { dataList ->
                val matchAdapter = LiveMatchItemAdapter(dataList.filterNotNull(),listener)
                ballRecycler.adapter = matchAdapter
            }
        }
    }
}

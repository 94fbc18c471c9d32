/*
 * Binds a PagedResponse of BallBean as one row holding a nested two-column grid of anchors. Each
 * bind wraps listData in a new MultiTypeAdapter registered with BallItemAdapter. BallItemAdapter
 * receives the outer listener, so taps on grid items reach the same IndexedCallback.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.bean.PagedResponse
import anchor.tag.BallBean
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.view.adapter.ball.BallItemAdapter
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder

/**
 * 主播
 */
class MatchAnchorAdapter(private val listener: IndexedCallback<BallBean>) :
	ItemViewBinder<PagedResponse<BallBean>, MatchAnchorAdapter.ViewHolder>() {

	override fun onBindViewHolder(holder: ViewHolder, item: PagedResponse<BallBean>) {
		holder.bindData(item)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(inflater, parent, listener)
	}

	class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val listener: IndexedCallback<BallBean>) :
		RecyclerView.ViewHolder(inflater.inflate(R.layout.adapter_match_anchor, parent, false)) {
		private val anchorList: RecyclerView = itemView.findViewById(R.id.anchor_rv)

		/**
		 * The decoration and layout manager are set once in init. Adding the 5dp
		 * SpaceItemDecoration in bindData instead would stack another one on every rebind.
		 */
		init {
			anchorList.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(parent.context, 5F)))
			anchorList.layoutManager = GridLayoutManager(parent.context, 2)
		}

		fun bindData(data: PagedResponse<BallBean>) {
			// Nothing is bound when listData is null.
			data.listData?.let {
				val adapter = MultiTypeAdapter(it)
				adapter.register(
					BallBean::class.java,
					BallItemAdapter(listener)
				)
				anchorList.adapter = adapter
			}
		}
	}
}

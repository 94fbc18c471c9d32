/*
 * Binds one String title cell for the curve option header. It uses the same width rule as
 * MarkDetailDataBinder, so for an equal count, titles and data cells get equal widths.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.util.DensityUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 盘口详情 曲线选项标题
 */
class MarkTitleBinder() : ItemViewBinder<String, MarkTitleBinder.ViewHolder>() {
	/**
	 * Read only in onCreateViewHolder, so set it before the list creates holders. Existing holders
	 * keep the count they were built with.
	 */
	var spanCount = 1
	override fun onBindViewHolder(holder: ViewHolder, item: String) {
		holder.bindData(item)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(inflater, parent, spanCount)
	}

	class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val spanCount: Int) : RecyclerView.ViewHolder(
		inflater.inflate(R.layout.item_mark_detail_tab, parent, false)
	) {
		private val tabText = itemView.findViewById<TextView>(R.id.mark_tv_tab)

		fun bindData(data: String) {
			val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
			// Up to four titles split the screen width minus 95dp; more than four get 90dp each.
			if (spanCount <= 4) {
				params.width = (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 95F)) / spanCount
			} else {
				params.width = DensityUtils.dpToPx(parent.context, 90F)
			}
			itemView.layoutParams = params
			tabText.text = data
		}
	}
}

/*
 * Binds one time point of an odds-detail curve: a time label plus a horizontal list of its
 * options. The options list gets a fresh MultiTypeAdapter with a MarkDetailDataBinder on every
 * bind. The row at adapter position 0 acts as a header, with its own background and option names
 * in place of rates. Every other row shows rates and styles the time label by beforeAfterMatch.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.CurveDataBean as CurveData
import app.basketball.bean.CurveOptionBean as CurveOption
import com.tellavan.bola.R
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder

/**
 * 盘口详情时间线
 */
class MarkTimeBinder : ItemViewBinder<CurveData, MarkTimeBinder.ViewHolder>() {
	override fun onBindViewHolder(holder: ViewHolder, item: CurveData) {
		holder.bindData(item)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(inflater, parent)
	}

	class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
		RecyclerView.ViewHolder(inflater.inflate(R.layout.item_mark_detail_time, parent, false)) {
		private val timeText = itemView.findViewById<TextView>(R.id.item_tv_time)
		private val optionList = itemView.findViewById<RecyclerView>(R.id.item_rv)

		/**
		 * The horizontal layout manager is set once per holder; only the adapter changes between
		 * binds.
		 */
		init {
			val manager = LinearLayoutManager(parent.context)
			manager.orientation = RecyclerView.HORIZONTAL
			optionList.layoutManager = manager
		}

		fun bindData(data: CurveData) {
			if (adapterPosition == 0) {
				itemView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.mark_item_bg))
			} else {
				itemView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white))
				// 1 uses the before-match shape, 2 a transparent background, and any other value
				// the during-match shape.
				when (data.beforeAfterMatch) {
					1 -> {
						timeText.background = parent.context.getDrawable(R.drawable.shape_mark_before_solid)
					}
					2 -> {
						timeText.setBackgroundColor(parent.context.getColor(R.color.transparent))
					}
					else -> {
						timeText.background = parent.context.getDrawable(R.drawable.shape_mark_during_solid)
					}
				}
			}
			timeText.text = data.time
			// Cleared first so that a reused holder whose options are null shows none of its
			// previous row's options.
			optionList.adapter = null
			data.options?.let {
				val list = arrayListOf<Any>()
				list.addAll(it)
				val adapter = MultiTypeAdapter(list)
				// spanCount is the option count, so cell widths follow the number of columns. An
				// empty list creates no cells, so the width division never runs with zero.
				adapter.register(
					CurveOption::class.java,
					MarkDetailDataBinder(it.size, adapterPosition == 0)
				)
				optionList.adapter = adapter
			}
		}

	}
}

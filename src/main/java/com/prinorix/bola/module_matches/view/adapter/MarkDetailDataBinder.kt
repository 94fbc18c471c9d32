/*
 * Binds one CurveOptionBean as a cell in a row of curve data, showing either its optionName or its
 * rate depending on showName. The cell width is set on every bind from spanCount. Up to four cells
 * share the screen width minus 95dp, and more than four get a fixed 90dp each.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.CurveOptionBean as CurveOption
import com.tellavan.bola.R
import app.util.DensityUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 盘口详情 曲线数据选项
 */
class MarkDetailDataBinder(private val spanCount: Int, private val showName: Boolean) : ItemViewBinder<CurveOption, MarkDetailDataBinder.ViewHolder>() {
	override fun onBindViewHolder(holder: ViewHolder, item: CurveOption) {
		holder.bindData(item)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(inflater, parent, spanCount, showName)
	}

	class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val spanCount: Int, private val showName: Boolean) : RecyclerView.ViewHolder(
		inflater.inflate(R.layout.item_mark_detail_data, parent, false)
	) {
		private val dataText = itemView.findViewById<TextView>(R.id.item_tv_data)

		fun bindData(data: CurveOption) {
			val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
			// Example: a 1080px screen at density 3 gives 95dp = 285px, so with spanCount 3 each
			// cell is (1080 - 285) / 3 = 265px wide. With 6 cells, each is 90dp = 270px wide.
			if (spanCount <= 4) {
				params.width = (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 95F)) / spanCount
				DensityUtils.dpToPx(parent.context, 1F)
			} else {
				params.width = DensityUtils.dpToPx(parent.context, 90F)
			}
			itemView.layoutParams = params
			if (showName) {
				dataText.text = "${data.optionName}"
			} else {
				dataText.text = "${data.rate}"
			}
		}
	}
}

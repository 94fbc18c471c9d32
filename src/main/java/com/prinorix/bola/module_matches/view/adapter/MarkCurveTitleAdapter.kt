/*
 * RecyclerView adapter for a row of curve tabs, backed by a caller-owned list of OptionDetailBean.
 * Each tab shows optionName and is drawn selected or unselected from the bean's isSelect flag. A
 * tap only reports the position and bean to the IndexedCallback. The caller must update isSelect
 * and refresh the adapter for the highlight to move.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.OptionDetailBean
import com.tellavan.bola.R
import app.ui.click.IndexedCallback

/**
 * 曲线tab适配器
 */
class MarkCurveTitleAdapter(
	private val items: ArrayList<OptionDetailBean>,
	private val listener: IndexedCallback<OptionDetailBean>
) : androidx.recyclerview.widget.RecyclerView.Adapter<MarkCurveTitleAdapter.ViewHolder>() {
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bindData(items[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(LayoutInflater.from(parent.context), parent, listener)
	}

	override fun getItemCount(): Int {
		return items.size
	}

	class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val listener: IndexedCallback<OptionDetailBean>) :
		androidx.recyclerview.widget.RecyclerView.ViewHolder(inflater.inflate(R.layout.item_mark_detail_curve, parent, false)) {
		private val titleText: TextView = itemView.findViewById(R.id.item_mark_detail_title)
		fun bindData(data: OptionDetailBean) {
			if (data.isSelect) {
				titleText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorAccent))
				titleText.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.chart_content))
			} else {
				titleText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
				titleText.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white))
			}
			titleText.text = data.optionName
			// The click listener is replaced on every bind, so it captures the bean currently
			// shown. adapterPosition is read when the tap happens, not at bind time.
			titleText.setOnClickListener {
				listener.onItem(adapterPosition, data)
			}
		}
	}
}

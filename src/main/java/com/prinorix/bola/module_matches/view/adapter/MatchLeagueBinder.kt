/*
 * Binds a TeamDataBean2 to a three-column league row. The left text, title and right text are
 * copied straight from the bean into three TextViews.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.TeamDataBean2
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 联赛数据
 */
class MatchLeagueBinder : ItemViewBinder<TeamDataBean2, MatchLeagueBinder.ViewHolder>() {

	override fun onBindViewHolder(holder: ViewHolder, item: TeamDataBean2) {
		holder.bindData(item)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(inflater, parent)
	}

	class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
		androidx.recyclerview.widget.RecyclerView.ViewHolder(inflater.inflate(R.layout.item_match_league, parent, false)) {
		private val leftText: TextView = itemView.findViewById(R.id.league_tv_1)
		private val titleText: TextView = itemView.findViewById(R.id.league_tv_2)
		private val rightText: TextView = itemView.findViewById(R.id.league_tv_3)
		/**
		 * Views are looked up once per holder; bindData only overwrites their texts, setting all
		 * three on every bind.
		 */
		fun bindData(data: TeamDataBean2) {
			leftText.text = data.leftText
			titleText.text = data.title
			rightText.text = data.rightText
		}
	}
}

/*
 * Binds league search results. Each row shows a rounded cover image and the full league name with
 * the search keyword highlighted, and a tap reports the position and bean to the listener. The
 * binder's keyword is copied into the holder just before each bind. After changing keyword, the
 * caller must refresh the list for rows to pick it up.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.LeagueSearchBean
import com.tellavan.bola.R
import app.sports.core.matches.text.HighlightUtils
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

/**
 * 联赛结果搜索
 */
class MatchSearchBinder(private val listener: IndexedCallback<LeagueSearchBean>) :
	ItemViewBinder<LeagueSearchBean, MatchSearchBinder.ViewHolder>() {

	var keyword = ""

	override fun onBindViewHolder(holder: ViewHolder, item: LeagueSearchBean) {
		holder.keyword = keyword
		holder.bindData(item)
	}

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		return ViewHolder(inflater, parent, listener)
	}

	inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val listener: IndexedCallback<LeagueSearchBean>) :
		androidx.recyclerview.widget.RecyclerView.ViewHolder(inflater.inflate(R.layout.item_match_search, parent, false)) {
		var keyword: String = ""
		private val image: ImageView = itemView.findViewById(R.id.item_img)
		private val titleText: TextView = itemView.findViewById(R.id.item_tv_title)

		fun bindData(data: LeagueSearchBean) {
			val context = image.context
			// Passes the pic, R.mipmap.ic_bola_default and 4 to ImageLoader.loadRoundedCover.
			ImageLoader.loadRoundedCover(context, data.pic, image, R.mipmap.ic_bola_default, 4)
			// HighlightUtils.highlight receives the primary color, nameFull and the keyword copied
			// into this holder.
			titleText.text = HighlightUtils.highlight(itemView.resources.getColor(R.color.colorPrimary), data.nameFull, keyword)
			itemView.setOnClickListener { listener.onItem(adapterPosition, data) }
		}
	}
}

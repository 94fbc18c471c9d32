/*
 * Binds one league tile per LeagueTabBean inside the two-column grid built by ScreeningBinder.
 * Each holder sizes its title view once, at creation, from the screen width. Each bind sets the
 * league name and a click that reports the league and its position.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder as ItemBinder
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.ranking.bean.LeagueTabBean

class ScreeningAdapter(val mListener: IndexedCallback<LeagueTabBean>) :
    ItemBinder<LeagueTabBean, ScreeningAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LeagueTabBean) {
        holder.bind(item)
    }
    

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val mListener: IndexedCallback<LeagueTabBean>) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_screening_content, parent, false
        )
    ) {

        private var titleView: TextView = itemView.findViewById(IdRes.item_tv_title)

        init {
            // Two columns within 285/375 of the screen width, with a 128:55 aspect ratio
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Example: with a 1080 px screen, 4.5 dp giving 13 px after toInt and 10 dp giving 30
            // px, 1080 × 285 / 375 is about 820, and 820 − 52 − 30 = 738. Half of that is 369 px,
            // so the height is about 369 × 55 / 128 = 158 px.
            layoutParams.width = (DensityUtils.getScreenWidth(parent.context)*285/375 - DensityUtils.dpToPxFloat(parent.context, 4.5f).toInt()*4 -DensityUtils.dpToPx(parent.context, 10f) ) / 2
            layoutParams.height = layoutParams.width*55/128
            titleView.layoutParams = layoutParams
        }
        
        fun bind(leagueEntity: LeagueTabBean) {
            titleView.text = leagueEntity.leagueName
            titleView.setOnClickListener {
                // adapterPosition is read at click time, so it is the position within this
                // continent's inner grid.
                mListener.onItem(adapterPosition, leagueEntity)
            }
        }

    }

}

/*
 * Binds ProgressData sections, each with an optional title and a nested RecyclerView of that
 * section's content items, which are ProgressData too. bind decides whether the title shows from
 * the row position and key. It applies a background colour for one viewType, then gives the inner
 * list a new MultiTypeAdapter that uses FootballTeamStatisticsBinder. The same viewType is passed
 * from this binder to every holder and on to the nested binder.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.basketball.bean.ProgressDataBean as ProgressData
import com.tellavan.bola.R

import me.drakeet.multitype.MultiTypeAdapter

import me.drakeet.multitype.ItemViewBinder

class TeamStatisticsAdapter(private val viewType: Int?)
    : ItemViewBinder<ProgressData, TeamStatisticsAdapter.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, data: ProgressData) {
        viewHolder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, viewType)
    }

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val viewType: Int?) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.adapter_team_statistics, parent, false)
    ) {
        private val titleText:TextView = itemView.findViewById(R.id.team_tv_title)
        private val contentList: RecyclerView = itemView.findViewById(R.id.team_rv)

        fun bind(data: ProgressData) {
            // The first row (position 0) never shows a title. Later rows show it only when key
            // differs from "".
            if(adapterPosition > 0 && "" != data.key ){
                titleText.visibility = View.VISIBLE
                titleText.text = data.key
            }else{
                titleText.visibility = View.GONE
            }

            // Only 102 sets a background, and no branch resets it. One binder passes the same
            // viewType to all its holders, so recycled holders stay consistent.
            viewType?.let{
                if(viewType == 102){
                    itemView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_fragment_bg))
                }
            }

            val content = data.content
            // Each bind builds a new nested adapter from content. When content is null or empty,
            // the list's adapter is cleared.
            if(!content.isNullOrEmpty()){
                val adapter = MultiTypeAdapter(content)
                // Nested items use the same ProgressData class and get this holder's viewType.
                adapter.register(ProgressData::class.java, FootballTeamStatisticsBinder(viewType))
                contentList.adapter = adapter
            }else{
                contentList.adapter = null
            }
        }

    }
}

/*
 * Renders one football player row in a multitype list: jersey number, name, avatar, an optional
 * substitution line and a horizontal strip of event icons. onCreateViewHolder passes the shared
 * IndexedCallback to each ViewHolder, and onBindViewHolder forwards the item to ViewHolder.bind.
 * bind fills the views and installs a new FootballTeamEventAdapter for the player's event codes. A
 * tap on the row reports the player back through the same callback.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.basketball.bean.FootballTeamPlayerBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import me.drakeet.multitype.ItemViewBinder as ItemBinder

class FootballTeamAdapter(
    var mListener: IndexedCallback<FootballTeamPlayerBean>
) : ItemBinder<FootballTeamPlayerBean, FootballTeamAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: FootballTeamPlayerBean) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(layoutInflater,  parent, mListener)
    }

    class ViewHolder (inflater: LayoutInflater, val parent: ViewGroup, var mListener: IndexedCallback<FootballTeamPlayerBean>) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_football_player, parent, false)) {

        private var nameView = itemView.findViewById<TextView>(R.id.item_tv_name)
        private var iconView = itemView.findViewById<ImageView>(R.id.item_iv_icon)
        private var numberView = itemView.findViewById<TextView>(R.id.item_tv_number)
        private var replacementView = itemView.findViewById<TextView>(R.id.item_tv_name_replacement)
        private var eventsView = itemView.findViewById<RecyclerView>(R.id.item_rv)

        /**
         * The layout manager and spacing decoration are attached once per holder here rather than
         * in bind. bind runs on every reuse, so a decoration added there would pile up on the same
         * RecyclerView.
         */
        init {
            val eventLinearLayoutManager = LinearLayoutManager(parent.context)
            eventLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
            eventsView.layoutManager = eventLinearLayoutManager

            // 设置分割线
            eventsView.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    DensityUtils.dpToPx(parent.context, 5f),
                    0,
                    0
                )
            )
        }

        fun bind(data: FootballTeamPlayerBean) {
            numberView.text = data.number.toString()
            nameView.text = data.playerName

            ImageLoader.loadAvatar(parent.context, data.playerPic, iconView)

            replacementView.text = data.playerName

            // Only isOut == 1 shows the substitution line, built as changeTime, a space, then
            // inPlayerName, so 67 and a name give "67 Name". Every other value hides the line.
            if (data.isOut == 1) {
                replacementView.text = "${data.changeTime} ${data.inPlayerName}"
                replacementView.visibility = View.VISIBLE
            } else {
                replacementView.visibility = View.GONE
            }

            // A null or empty event list hides the strip. Otherwise a new adapter is built for
            // this player's list on each bind.
            if (!data.mEventList.isNullOrEmpty()) {
                eventsView.adapter = FootballTeamEventAdapter(data.mEventList!!)
                eventsView.visibility = View.VISIBLE
            } else {
                eventsView.visibility = View.GONE
            }

            // The listener is replaced on each bind, and adapterPosition is read when the click
            // happens, not when the row was bound.
            itemView.setOnClickListener { mListener.onItem(adapterPosition, data) }
        }
    }
}

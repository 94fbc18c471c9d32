/*
 * Renders one betting option inside the nested list built by BasketballMarkItemBinder. Each row
 * shows the option's team name, its first and last values, a divider and a winner icon.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.OptionDataBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder

class BasketballMarkItemBinder2 : ItemViewBinder<OptionDataBean, BasketballMarkItemBinder2.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: ViewHolder, item: OptionDataBean) {
        holder.bind(item)
    }

    class ViewHolder constructor(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_basketball_mark_item, parent, false)) {

        private val playText = itemView.findViewById<TextView>(IdRes.mark_tv_play)
        private val initialText = itemView.findViewById<TextView>(IdRes.mark_tv_initial)
        private val timelyText = itemView.findViewById<TextView>(IdRes.mark_tv_timely)
        private val lineView = itemView.findViewById<View>(IdRes.item_mark_line)
        private val winIcon = itemView.findViewById<ImageView>(IdRes.mark_iv_win)

        @SuppressLint("SetTextI18n")
        fun bind(data: OptionDataBean) {
            // The divider is hidden on the first row so that lines appear only between options;
            // with three rows, only rows 1 and 2 show it.
            lineView.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
            playText.text = data.teamName
            initialText.text = "${data.first}"
            timelyText.text = "${data.last}"
            // Only the value 3 shows the icon; any other value hides it, so a recycled row never
            // keeps a stale icon from an earlier bind.
            winIcon.visibility = if (data.isWinner == 3) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Binds each LiveVideoBean as a selectable text chip and reports taps to an optional callback.
 * Selection is read from the bean, so moving the highlight needs the caller to update isSelect and
 * bind the rows again.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.basketball.bean.LiveVideoBean
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback

import me.drakeet.multitype.ItemViewBinder

class PlayerHdAdapter(private val clickListener: IndexedCallback<LiveVideoBean>?) :
    ItemViewBinder<LiveVideoBean, PlayerHdAdapter.ViewHolder>() {
    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val clickListener: IndexedCallback<LiveVideoBean>?
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_player_hd,
            parent,
            false
        )
    ) {
        private val hdText = itemView.findViewById<TextView>(IdRes.item_tv_hd)
        fun bind(data: LiveVideoBean) {
            // Any value other than true draws the unselected background.
            when (data.isSelect) {
                true -> hdText.background = parent.context.getDrawable(DrawableIds.shape_video_hd_p)
                else -> hdText.background = parent.context.getDrawable(DrawableIds.shape_video_hd_n)
            }
            hdText.text = data.textContentFull
            // A tap sends the row's position at click time and the bean; with a null listener the
            // tap does nothing.
            hdText.setOnClickListener { clickListener?.onItem(adapterPosition, data) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: LiveVideoBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, clickListener)
    }
}

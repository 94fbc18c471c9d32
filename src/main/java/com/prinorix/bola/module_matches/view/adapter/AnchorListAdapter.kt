/*
 * Renders a streamer list row with avatar, nickname, an introduction line and a subscribe control,
 * and sends taps through two separate callbacks. The adapter passes both callbacks into each
 * holder it creates. bind fills the views from the item's streamer, wires the row tap to the item
 * callback and the subscribe button tap to the subscribe callback. Each callback receives the
 * holder's current adapter position and the bound item.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 达人列表适配器
 */
class AnchorListAdapter(
    private val listener: IndexedCallback<AnchorLiveVideo>,
    private val subscribeListener: IndexedCallback<AnchorLiveVideo>
) : ItemViewBinder<AnchorLiveVideo, AnchorListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener, subscribeListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnchorLiveVideo) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        val parentView: ViewGroup,
        private val listener: IndexedCallback<AnchorLiveVideo>,
        private val subscribeListener: IndexedCallback<AnchorLiveVideo>
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_window_anchor_list, parentView, false)
    ) {
        val avatarView = itemView.findViewById<ImageView>(R.id.item_iv_avatar)
        val nameView = itemView.findViewById<TextView>(R.id.item_tv_name)
        val remarkView = itemView.findViewById<TextView>(R.id.item_tv_remark)
        val subscribeLayout = itemView.findViewById<FrameLayout>(R.id.item_subscribe_layout)
        val subscribeButton = itemView.findViewById<ImageButton>(R.id.item_tv_subscribe)

        private fun onItemClick(holder: ViewHolder, data: AnchorLiveVideo, view: View) {
            holder.listener.onItem(holder.adapterPosition, data)
        }

        private fun onSubscribeClick(holder: ViewHolder, data: AnchorLiveVideo, view: View) {
            holder.subscribeListener.onItem(holder.adapterPosition, data)
        }

        fun bind(data: AnchorLiveVideo) {
            // The avatar, name and remark views are filled only when the item has a streamer.
            data.streamer?.let {
                ImageLoader.loadAvatar(parentView.context, it.headPortrait, avatarView)
                nameView.text = data.streamer?.nickName
                // A non-empty introduction is shown as it is; an empty one falls back to the
                // localized prompt to follow the streamer.
                remarkView.text = if (it.introduceSelf != "") {
                    it.introduceSelf.toString()
                } else {
                    parentView.context.getString(R.string.follow_the_anchor_for_more_exciting_content)
                }
            }

            // flag 1 hides the whole subscribe area, and any other value shows it.
            subscribeLayout.visibility =
                if (data.flag == 1) View.GONE else View.VISIBLE

            // Listeners are reassigned on every bind so that each closure captures the current
            // item; the position is read at tap time through adapterPosition.
            itemView.setOnClickListener { view -> onItemClick(this, data, view) }

            subscribeButton.setOnClickListener { view -> onSubscribeClick(this, data, view) }
        }
    }
}

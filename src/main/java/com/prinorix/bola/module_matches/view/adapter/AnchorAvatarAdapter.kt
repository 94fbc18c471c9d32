/*
 * Binds each streamer live video to a round avatar cell in a multitype list. The adapter gives
 * every holder it creates the same visible count, full video list and optional callback. Binding
 * loads the streamer's head portrait and attaches a click handler that reports that fixed count
 * and the whole list, not the tapped item.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 达人头像列表适配器
 */
class AnchorAvatarAdapter(
    private val listener: IndexedCallback<List<AnchorLiveVideo>>?,
    private val visibleCount: Int,
    private val liveVideos: List<AnchorLiveVideo>
) : ItemViewBinder<AnchorLiveVideo, AnchorAvatarAdapter.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, visibleCount, liveVideos, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnchorLiveVideo) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        private val parentView: ViewGroup,
        val itemPosition: Int,
        val liveVideos: List<AnchorLiveVideo>,
        val listener: IndexedCallback<List<AnchorLiveVideo>>?,
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_anchor_avatar, parentView, false)
    ) {
        val avatarIcon = itemView.findViewById<ImageView>(R.id.avatar_iv_icon)

        private fun onItemClick(holder: ViewHolder, view: View) {
            // Reports itemPosition, which holds the adapter's visibleCount, so every cell sends
            // the same index together with the whole list. A null listener makes the tap do
            // nothing.
            holder.listener?.onItem(holder.itemPosition, holder.liveVideos)
        }

        fun bind(data: AnchorLiveVideo) {
            val context = parentView.context
            ImageLoader.loadAvatar(context, data.streamer?.headPortrait, avatarIcon)
            itemView.setOnClickListener { v: View -> onItemClick(this, v) }
        }
    }
}

/*
 * Shows each LiveVideoBean as a MultiType list row with an avatar, a nickname and a
 * self-introduction. The binder inflates item_not_live for each new holder and passes every item
 * to that holder's `bind`. A tap on the row reports the bean and its current adapter position to
 * the shared IndexedCallback.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sports.bean.LiveVideoBean
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class NotLiveAdapter(private val listener: IndexedCallback<LiveVideoBean>) :
    ItemViewBinder<LiveVideoBean, NotLiveAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LiveVideoBean) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val listener: IndexedCallback<LiveVideoBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_not_live, parent, false)) {

        private val avatar: ImageView = itemView.findViewById(ViewIds.item_iv_head)
        private val remark: TextView = itemView.findViewById(ViewIds.item_tv_remark)
        private val name: TextView = itemView.findViewById(ViewIds.item_tv_name)

        fun bind(data: LiveVideoBean) {
            ImageLoader.loadAvatar(parent.context, data.headPortrait, avatar)

            name.text = data.nickname

            // A null introduction is shown as an empty string.
            remark.text = data.introduceSelf ?: ""
            // The click listener is replaced on every bind so that it captures the current bean.
            // The position is read at tap time.
            itemView.setOnClickListener { listener.onItem(adapterPosition, data) }
        }
    }
}

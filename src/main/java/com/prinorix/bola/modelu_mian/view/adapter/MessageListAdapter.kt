/*
 * Binds MessageBean rows for the message centre and forwards taps to the IndexedCallback. Each
 * bind sets every view's content and visibility, so a recycled row never keeps state from an
 * earlier message.
 */
package com.prinorix.bola.modelu_mian.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import com.tellavan.bola.R
import app.model.config.MessageBean

/**
 * 消息列表
 */
class MessageListAdapter(
    var items: List<MessageBean>,
    var listener: IndexedCallback<MessageBean>
) : RecyclerView.Adapter<MessageListAdapter.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        val parent: ViewGroup,
        var listener: IndexedCallback<MessageBean>
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_message_list, parent, false)
        ) {
        val coverLayout: CardView = itemView.findViewById(R.id.item_cove_layout)
        val iconView: ImageView = itemView.findViewById(R.id.item_iv_icon)
        val coverView: ImageView = itemView.findViewById(R.id.item_iv_cove)
        val topLine: View = itemView.findViewById(R.id.item_top_line)
        val ovalView: View = itemView.findViewById(R.id.item_oval)
        val titleView: TextView = itemView.findViewById(R.id.item_tv_title)
        val contentView: TextView = itemView.findViewById(R.id.item_tv_content)
        val timeView: TextView = itemView.findViewById(R.id.item_tv_time)
        fun bind(data: MessageBean) {
            // The divider is hidden only for the first row, which gives lines between messages.
            topLine.isVisible = adapterPosition != 0
            timeView.text = data.sendTime
            // Null title or summary becomes an empty string, which clears text left by a recycled
            // row.
            titleView.text = data.title ?: ""
            contentView.text = data.summary ?: ""
            // 1 类型 消息
            if (data.type == 1) {
                // Only type 1 gets the message icon. Every other type value gets the logo icon.
                iconView.setImageResource(R.drawable.ic_item_message)
            } else {
                iconView.setImageResource(R.drawable.ic_item_message_logo)
            }
            // The unread dot shows only when isRead is 0. MessageListActivity sets it to 1 on tap,
            // which hides the dot.
            ovalView.isVisible = data.isRead == 0
            // 内容图片
            coverLayout.isVisible = if (!data.picture.isNullOrEmpty() && "" != data.picture) {
                ImageLoader.loadRoundedCover(
                    parent.context,
                    data.picture, coverView,
                    R.drawable.ic_banner_default, 5
                )
                true
            } else {
                false
            }
            itemView.setOnClickListener {
                // The position is read when the row is tapped, so callers must range-check it, as
                // MessageListActivity does.
                listener.onItem(adapterPosition, data)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

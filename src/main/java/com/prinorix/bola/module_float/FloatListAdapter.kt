/*
 * RecyclerView adapter that shows each GroupInfo as a row with avatar and name. Taps on the row go
 * to itemListener and taps on its close button to closeListener, each with the holder's position
 * and the bound GroupInfo.
 */
package com.prinorix.bola.module_float

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.layout as FloatLayoutIds
import com.tellavan.bola.R.id as FloatViewIds
import app.floatwindow.GroupInfo
import app.ui.click.IndexedCallback
import app.util.ImageLoader

/**
 * Reassigning items does not refresh the list by itself; RecyclerView needs a notify call.
 */
class FloatListAdapter(
    var items: List<GroupInfo>,
    var itemListener: IndexedCallback<GroupInfo>,
    var closeListener: IndexedCallback<GroupInfo>,
) : RecyclerView.Adapter<FloatListAdapter.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        var itemListener: IndexedCallback<GroupInfo>,
        var closeListener: IndexedCallback<GroupInfo>
    ) : RecyclerView.ViewHolder(inflater.inflate(FloatLayoutIds.item_float_view, parent, false)) {

        /**
         * Kept so bind can pass a context to ImageLoader.
         */
        val parentView: ViewGroup = parent
        var headImage: ImageView = itemView.findViewById(FloatViewIds.item_iv_head)
        var nameText: TextView = itemView.findViewById(FloatViewIds.item_tv_name)
        var closeButton: ImageButton = itemView.findViewById(FloatViewIds.item_ib_close)

        fun bind(data: GroupInfo) {
            ImageLoader.loadAvatar(parentView.context, data.headPortrait, headImage)
            nameText.text = data.groupName
            // Listeners are set on every bind and read adapterPosition at click time, so the index
            // reflects moves since binding; it is RecyclerView.NO_POSITION (-1) if the row was
            // removed.
            itemView.setOnClickListener { itemListener.onItem(adapterPosition, data) }
            closeButton.setOnClickListener { closeListener.onItem(adapterPosition, data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent, itemListener, closeListener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])
}

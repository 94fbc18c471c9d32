package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import anchor.tag.AnchorTagBean
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

/**
 * Shows each streamer tag as a single text label in a multitype list. The binder creates a holder
 * that inflates the tag layout and finds its TextView once. Each bind writes the tag's mValue, and
 * a null tag sets the text to null, which leaves the label empty.
 */
class AnchorTagAdapter : ItemViewBinder<AnchorTagBean, AnchorTagAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnchorTagBean) {
        holder.bind(item)
    }


    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_anchor_tag, parent, false)) {

        val tagText = itemView.findViewById<TextView>(R.id.anchor_tv_tag)

        fun bind(data: AnchorTagBean) {
            tagText.text = data.tag?.mValue
        }
    }
}

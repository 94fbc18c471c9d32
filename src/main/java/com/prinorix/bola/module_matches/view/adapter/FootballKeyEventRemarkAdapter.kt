/*
 * Shows a list of ImageItem entries, each as an icon from imageId and a name text in the
 * adapter_key_event layout.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import h.f.a.j.o.model.ImageItem

/**
 * getItemCount and onBindViewHolder read items directly, so edits to it appear only after a
 * RecyclerView notify call.
 */
class FootballKeyEventRemarkAdapter(var items: ArrayList<ImageItem>) :
    RecyclerView.Adapter<FootballKeyEventRemarkAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.adapter_key_event, parent, false
        )
    ) {
        var iconView = itemView.findViewById<ImageView>(IdRes.item_key_icon)
        var nameView = itemView.findViewById<TextView>(IdRes.item_key_name)
        /**
         * imageId goes straight to setImageResource, so it must be a drawable resource id. A null
         * item leaves the recycled views as they were.
         */
        fun bind(item: ImageItem?) {
            item?.let { items ->
                iconView.setImageResource(items.imageId)
                nameView.text = items.name
            }
        }

    }
}

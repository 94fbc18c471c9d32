package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.anchor.bean.BannedReason
import app.ui.click.IndexedCallback
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

/**
 * Lists ban reasons as check box rows and reports which one the user taps. The binder passes its
 * callback into every holder. Each bind puts the reason's content on the check box label and
 * reassigns the row click, so the click reports the item shown now together with the holder's
 * adapter position read at tap time. The binder does not set the check box's checked state.
 */
class BannedReasonBinder(
    private val listener: IndexedCallback<BannedReason>
) : ItemViewBinder<BannedReason, BannedReasonBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BannedReason) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
        private val listener: IndexedCallback<BannedReason>,
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_window_banned_reason, parent, false)
    ) {

        private val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)

        private fun onItemClick(holder: ViewHolder, data: BannedReason, view: View) {
            holder.listener.onItem(holder.adapterPosition, data)
        }

        fun bind(data: BannedReason) {
            checkBox.text = data.content
            itemView.setOnClickListener { view -> onItemClick(this, data, view) }
        }
    }

}

/*
 * Lists language names, one row each, and reports which row was tapped through the
 * IndexedCallback.
 */
package com.prinorix.bola.modelu_mian.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import com.tellavan.bola.R

class MessageLanguageAdapter(
    var languages: List<String>,
    var listener: IndexedCallback<String>
) : RecyclerView.Adapter<MessageLanguageAdapter.ViewHolder>() {

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, var listener: IndexedCallback<String>) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_message_language, parent, false)
        ) {
        val topLine: View = itemView.findViewById(R.id.item_top_line)
        val contentView: TextView = itemView.findViewById(R.id.item_tv_content)
        fun bind(data: String) {
            // The divider line is hidden on the first row only, so lines appear between rows and
            // not above the list.
            topLine.isVisible = adapterPosition != 0
            contentView.text = data
            // The listener reads adapterPosition at click time rather than the bound position, so
            // it stays correct after rows shift. It can be -1 for a row that is being removed.
            itemView.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // languages is a var, so replacing it needs a notify call for the list to show the new
        // entries.
        holder.bind(languages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent, listener)
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}

/*
 * Renders BallStatusFieldBean items as title rows inside a multitype list and highlights one of
 * them. The binder keeps one selectedPosition that all its holders share. Each bind passes it to
 * the holder, which compares it with its own adapterPosition to choose accent text on white or
 * subtitle text on the activity background. select only stores the new index, so the highlight
 * moves only when rows are bound again. A tap on a title reports the holder's position and bean
 * through listener.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.ranking.bean.BallStatusFieldBean
import app.ui.click.IndexedCallback
import me.drakeet.multitype.ItemViewBinder as ItemBinder

/**
 * Title list binder that highlights the selected position.
 */
class TeamAdapter(private val listener: IndexedCallback<BallStatusFieldBean>) :
    ItemBinder<BallStatusFieldBean, TeamAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any call to select.
     */
    private var selectedPosition = 0

    fun select(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: BallStatusFieldBean
    ) {
        holder.bind(item, selectedPosition)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        listener: IndexedCallback<BallStatusFieldBean>
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_screening_title, parent, false)
    ) {
        private var listener: IndexedCallback<BallStatusFieldBean>? = listener
        val titleText: TextView = itemView.findViewById(R.id.item_tv_title)

        fun bind(data: BallStatusFieldBean, position: Int) {
            // Both branches set the text and background colour, so a recycled row drops an old
            // highlight.
            if (position == adapterPosition) {
                titleText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorAccent))
                titleText.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white))
            } else {
                titleText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                titleText.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_activity_bg))
            }
            titleText.text = data.desc
            titleText.setOnClickListener {
                listener?.onItem(adapterPosition, data)
            }
        }
    }

}

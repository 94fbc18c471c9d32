/*
 * Binds the selectable continent titles of a filter list. Every holder compares its own position
 * with the binder's selectedPosition and draws either the selected style or the normal one. A
 * click only passes the position and category to the listener and does not change
 * selectedPosition. The owner must set that field and rebind the rows for the highlight to move.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.LeagueCategoryBean
import app.res.drawable.ColorRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder as ItemBinder
import app.ui.click.IndexedCallback

class ScreeningTitleBinder(val mListener: IndexedCallback<LeagueCategoryBean>) :
    ItemBinder<LeagueCategoryBean, ScreeningTitleBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LeagueCategoryBean) {
        // The binder's current selectedPosition is passed in on each bind, so a row uses the value
        // as it stands when that row is bound.
        holder.bind(item, selectedPosition)
    }

    /**
     * Shared by all rows of this binder; the default 0 highlights the first row until it is
     * changed.
     */
    var selectedPosition = 0
    
    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val mListener: IndexedCallback<LeagueCategoryBean>) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_screening_title, parent, false
        )
    ) {

        private var titleView: TextView = itemView.findViewById(IdRes.item_tv_title)


        @SuppressLint("ResourceAsColor")
        fun bind(entity: LeagueCategoryBean, selectedPosition: Int) {
            
            // Matches at most one row; a value outside the list range leaves every row in the
            // normal style.
            if (selectedPosition == adapterPosition) {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        parent.context,
                        ColorRes.colorAccent
                    )
                )
                titleView.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.white))
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        parent.context,
                        ColorRes.colorSubTitle
                    )
                )
                titleView.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.color_activity_bg))
            }
            titleView.text = entity.continentName
            titleView.setOnClickListener {
                mListener.onItem(adapterPosition, entity)
            }
        }

    }

}

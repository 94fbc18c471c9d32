/*
 * Renders one Country as a row inside a MultiTypeAdapter list. The holder inflates the row, hides
 * the divider on the first row and shows the country name. It forwards taps on the row layout to
 * the listener that the parent adapter hands in.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Country
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback

class InformationCountryBinder (
    private val listener: IndexedCallback<Country>
) : me.drakeet.multitype.ItemViewBinder<Country, InformationCountryBinder.ViewHolder>() {

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val listener: IndexedCallback<Country>) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_information_country, parent, false)) {

        private val layout: RelativeLayout = itemView.findViewById(IdRes.item_layout)

        private val line: View = itemView.findViewById(IdRes.line)

        private val countryName: TextView = itemView.findViewById(IdRes.tv_country_name)


        fun bind(data: Country) {
            // Only the top row of the inner list loses its divider, so separators appear between
            // entries but never above the first one.
            if (adapterPosition == 0) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }

            countryName.text = data.countryName

            // adapterPosition is read when the tap happens, not at bind time, so it gives the
            // row's current place in its group.
            layout.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Country) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater, parent, listener)
}

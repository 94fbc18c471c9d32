/*
 * Binds one CountryPhone into a row of a MultiTypeAdapter list. The row shows the country name and
 * its telephone code side by side. The divider is hidden on the first row, and taps on the row
 * layout go to the listener supplied by the parent adapter.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryPhone
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback

class LoginMobileCountryBinder (
    private val listener: IndexedCallback<CountryPhone>
) : me.drakeet.multitype.ItemViewBinder<CountryPhone, LoginMobileCountryBinder.ViewHolder>() {

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val listener: IndexedCallback<CountryPhone>) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_login_mobile_country_zone, parent, false)) {

        private val layout: RelativeLayout = itemView.findViewById(IdRes.item_layout)

        private val line: View = itemView.findViewById(IdRes.line)

        private val countryName: TextView = itemView.findViewById(IdRes.tv_country_name)

        private val phoneZone: TextView = itemView.findViewById(IdRes.tv_phone_zone)

        fun bind(data: CountryPhone) {
            // Setting visibility in both branches matters because holders are recycled. A row
            // moved from the top to a lower slot gets its divider back.
            if (adapterPosition == 0) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }

            countryName.text = data.countryName
            // The telephone code is shown as given; no prefix or formatting is added here.
            phoneZone.text = data.telephoneCode

            layout.setOnClickListener {
                // The index comes from adapterPosition at tap time, so it matches the row's
                // position inside this group when clicked.
                listener.onItem(adapterPosition, data)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CountryPhone) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater, parent, listener)
}

/*
 * Builds a grouped calling-code picker. Each outer row stands for one CountryPhoneBeanList and
 * contains an inner RecyclerView. A MultiTypeAdapter fills that inner list from the group's
 * CountryPhone entries via LoginMobileCountryBinder. Every inner tap is relayed to the one
 * listener passed in. getKeyAt and isFirstInGroup expose each group's key by outer position.
 */
package com.prinorix.bola.module_user.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryPhone
import app.model.CountryPhoneBeanList
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import me.drakeet.multitype.MultiTypeAdapter

class LoginMobileCountryAdapter (
    private var context: Context,
    private var countries: List<CountryPhoneBeanList>,
    val listener: IndexedCallback<CountryPhone>
) : RecyclerView.Adapter<LoginMobileCountryAdapter.MyViewHolder>() {

    fun getKeyAt(position: Int): String = countries[position].key

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val countryList = countries[position]
        // Creating the MultiTypeAdapter on each bind ties the inner list to exactly this group's
        // entries. Indexes sent to the listener count from 0 within the group, not across the
        // whole picker.
        val adapter = MultiTypeAdapter(countryList.content).apply {
            register(CountryPhone::class.java, LoginMobileCountryBinder(object : IndexedCallback<CountryPhone>{
                override fun onItem(index: Int, data: CountryPhone) {
                    listener.onItem(index, data)
                }
            }))
        }
        holder.recyclerView.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.item_login_mobile_country, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val recyclerView: RecyclerView = view.findViewById(IdRes.item_recycle_view_country)
    }

    fun isFirstInGroup(position: Int): Boolean {
        return if (position == 0) {
            true
        } else {
            // With keys X, Y, Y the results for positions 0, 1, 2 are true, true, false. Positions
            // beyond the last group short-circuit to false so no out-of-range index is read.
            position < countries.size && countries[position].key != countries[position - 1].key
        }
    }
}

/*
 * Declares an item binder registered for items of any type, whose bind step leaves the holder
 * unchanged.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder

class BasketballSituationTitleBinder : ItemViewBinder<Any, BasketballSituationTitleBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Any) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        throw NullPointerException()
    }

    fun setTitleRes(titleRes: Int) {
        throw NullPointerException()
    }


    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
}

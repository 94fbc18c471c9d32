/*
 * Declares a multitype binder for basketball event items of any type, with an update method that
 * takes an integer and an empty nested view holder; binding an item changes nothing.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder

/**
 * 篮球赛事适配器
 */
class BasketballEventBinder : ItemViewBinder<Any, BasketballEventBinder.ViewHolder>() {

    fun update(value: Int) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        TODO()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
    }

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

    }

}

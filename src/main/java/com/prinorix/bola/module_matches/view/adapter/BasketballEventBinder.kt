package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import n.a.a.e

/**
 * 篮球赛事适配器
 */
class BasketballEventBinder : e<Any, BasketballEventBinder.ViewHolder>() {

    fun update(value: Int) {
        throw NullPointerException()
    }

    override fun d(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        TODO()
    }

    /**
     * Binding leaves the holder untouched, whatever the item.
     */
    override fun b(holder: ViewHolder, item: Any) {
    }

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

    }

}

/*
 * Binds a betting market row that holds a nested list of its options and a tappable detail area.
 * The outer binder passes its click listener to each ViewHolder it creates. bind stripes the row
 * by position, shows the market name, and fills the inner RecyclerView with
 * BasketballMarkItemBinder2 rows. Taps on the detail layout are reported to the listener with the
 * row's position and bean.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.MarketBean
import app.basketball.bean.OptionDataBean
import app.ui.click.IndexedCallback as OnItemClickListener
import app.res.drawable.ColorRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * mListener is handed to every ViewHolder when it is created, so all rows share the same callback.
 */
class BasketballMarkItemBinder(private var mListener: OnItemClickListener<MarketBean>) : ItemViewBinder<MarketBean, BasketballMarkItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(inflater, parent, mListener)

    override fun onBindViewHolder(holder: ViewHolder, item: MarketBean) {
        holder.bind(item)
    }

    class ViewHolder constructor(inflater: LayoutInflater, private val parent: ViewGroup, private var listener: OnItemClickListener<MarketBean>) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.adapter_basketball_mark_item, parent, false)) {

        private val marketList: RecyclerView = itemView.findViewById(IdRes.item_mark_rv)
        private val marketName: TextView = itemView.findViewById(IdRes.mark_tv_name)
        private val detailLayout: LinearLayout = itemView.findViewById(IdRes.mark_detail)

        fun bind(data: MarketBean) {
            // Even positions get white and odd ones get mark_item_bg, so the rows alternate:
            // position 0 is white and position 1 is tinted.
            if (adapterPosition % 2 == 0) {
                itemView.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.white))
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.mark_item_bg))
            }
            marketName.text = data.marketName

            // The options are copied into a new list, so the nested adapter does not hold the
            // bean's own list. A null option list clears the adapter.
            data.bucket.optionDatas?.let {
                val markets = ArrayList<OptionDataBean>()
                markets.addAll(it)
                val adapter = MultiTypeAdapter(markets).apply {
                    register(OptionDataBean::class.java, BasketballMarkItemBinder2())
                }
                marketList.adapter = adapter
            } ?: run { marketList.adapter = null }
            // adapterPosition is read when the tap happens, not at bind time, so the index matches
            // the row's current place in the list.
            detailLayout.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }
        }
    }
}

/*
 * Renders the trailing "more" card of a match strip and forwards taps to the supplied callback.
 * MultiTypeAdapter picks this binder for any String item, whatever its text.
 */
package com.prinorix.bola.module_base.view.adapter.match

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.StringCallback
import me.drakeet.multitype.ItemViewBinder

/**
 * @describe 直播列表-加载更多
 */
class LiveMatchMoreBinder(var mMoreListener: StringCallback) :
    ItemViewBinder<String, LiveMatchMoreBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, mMoreListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private var mMoreListener: StringCallback
    ) : RecyclerView.ViewHolder(
        inflater.inflate(LayoutRes.item_hot_live_match_more, parent, false)
    ) {

        private var moreCard = itemView.findViewById<CardView>(IdRes.match_cv_more)

        fun bind(data: String) {
            // Each bind replaces the card's click listener, and a tap passes null to onValue.
            moreCard.setOnClickListener {
                mMoreListener.onValue(null)
            }
        }
    }
}

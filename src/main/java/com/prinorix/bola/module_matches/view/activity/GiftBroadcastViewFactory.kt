/*
 * Builds gift broadcast lane items from item_gift_broadcast using the lane view's context;
 * inflating with a null parent leaves the XML root's layout params unapplied.
 */
package com.prinorix.bola.module_matches.view.activity

import android.view.LayoutInflater
import android.view.View
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.view.gift.LaneView

/**
 * Create the view of a incoming lane.
 */
class GiftBroadcastViewFactory(private val laneView: LaneView) : () -> View {
    override fun invoke(): View {
        return LayoutInflater.from(laneView.context)
            .inflate(R.layout.item_gift_broadcast, null)
    }
}

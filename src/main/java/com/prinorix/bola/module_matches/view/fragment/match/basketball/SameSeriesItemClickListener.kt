/*
 * Handles taps inside the fragment's knockout window by closing that window and routing to the
 * basketball same-series detail with the tapped item's seriesId.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import app.basketball.bean.BasketballScore
import app.ui.click.IndexedCallback

class SameSeriesItemClickListener(private val fragment: BasketballIntelligenceFragment) :
    IndexedCallback<BasketballScore> {
    override fun onItem(position: Int, data: BasketballScore) {
        fragment.closeOutWindow()
        val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/basketball/detail/same")
        postcard.withLong("seriesId", data.seriesId)
        postcard.navigation(fragment.context)
    }
}

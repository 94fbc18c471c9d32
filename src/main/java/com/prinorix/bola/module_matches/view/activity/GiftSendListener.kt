/*
 * Handles gift popup actions, doing work only when activity.playError(false) returns true.
 */
package com.prinorix.bola.module_matches.view.activity

import app.analytics.AdjustTracker
import app.basketball.bean.Gift
import com.prinorix.bola.module_matches.view.window.GiftChoicePopupWindow

class GiftSendListener(private val activity: AnchorLiveActivity) : GiftChoicePopupWindow.GiftListener {

    override fun onSendGift(gift: Gift) {
        if (activity.playError(false)) {
            when {
                // A gift costing more than the popup's coin balance goes to pipParamsBuilder
                // instead of being sent.
                gift.needCoin > activity.giftWindow.coin -> {
                    activity.pipParamsBuilder()
                }

                else -> {
                    val anchorInfo = activity.audience
                    anchorInfo?.apply {
                        // Sends one unit; a missing nickname becomes an empty string, and nothing
                        // is sent while audience is null.
                        activity.viewModel?.sendGift(activity.groupId, userId, nickName ?: "",
                            gift.id, gift.giftName, 1)
                    }
                }
            }
        }
        // Fired on every onSendGift call, including when playError blocks the send.
        AdjustTracker.trackEvent("mkbmwf")
    }

    override fun onQuantityRequested() {
        if (activity.playError(false)) {
            activity.pipParamsBuilder()
        }
    }
}

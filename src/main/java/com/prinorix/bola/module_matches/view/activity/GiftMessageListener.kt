/*
 * Echoes each incoming gift into the room message list, marked with whether the current user sent
 * it, and saves the user's own gifts through the view model.
 */
package com.prinorix.bola.module_matches.view.activity

import app.data.session.AccountManager
import h.f.a.j.o.svga.GiftBean
import h.f.a.j.o.svga.GiftCallback
import im.bean.IMMessageBean

class GiftMessageListener(private val activity: AnchorLiveActivity) : GiftCallback {
    override fun onGift(giftUIBean: GiftBean) {
        // 房间礼物
        activity.roomMessageAdapter.addMessage(
            IMMessageBean(
                null,
                null,
                giftUIBean.giftId,
                giftUIBean.giftIcon,
                3,
                giftUIBean.senderName,
                giftUIBean.giftName,
                "",
                giftUIBean.senderId,
                giftUIBean.senderId == AccountManager.getUserId(),
                giftUIBean.count.toString()
            )
        )
        // Gifts from others only appear in the list; the user's own gifts are also passed to
        // saveGifts, with the room id and the audience nickname. This is skipped when audience or
        // nickName is null.
        if (giftUIBean.senderId == AccountManager.getUserId()) {
            // 自己发出的礼物消息
            activity.audience?.nickName?.apply {
                activity.viewModel?.saveGifts(
                    giftUIBean.giftId,
                    giftUIBean.type,
                    giftUIBean.count,
                    activity.roomId,
                    this
                )
            }
        }
    }
}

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
                giftUIBean.senderName,
                3,
                giftUIBean.giftName,
                "",
                giftUIBean.giftIcon,
                giftUIBean.senderId,
                giftUIBean.senderId == AccountManager.instance.userId,
                giftUIBean.count.toString()
            )
        )
        // Only the current user's own gifts are forwarded, and only while the audience has a
        // non-null nickName.
        if (giftUIBean.senderId == AccountManager.instance.userId) {
            // 自己发出的礼物消息
            activity.audience?.nickName?.apply {
                activity.viewModel?.sendGiftMessage(
                    giftUIBean.giftId,
                    giftUIBean.receiverId,
                    giftUIBean.count,
                    activity.roomId,
                    this
                )
            }
        }
    }
}

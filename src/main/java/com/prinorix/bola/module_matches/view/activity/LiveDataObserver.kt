/*
 * Forwards each BanSendMsgParam to the view model's banSendMsg; nothing happens while viewModel is
 * null.
 */
package com.prinorix.bola.module_matches.view.activity

import app.ui.click.Callback
import ban.param.BanSendMsgParam

class LiveDataObserver(private val activity: AnchorLiveActivity) :
    Callback<BanSendMsgParam> {
    override fun onResult(data: BanSendMsgParam) {
        activity.viewModel?.banSendMsg(data)
    }
}

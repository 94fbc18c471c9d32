/*
 * Turns a numeric callback result into an audience reaction sent through the activity's view
 * model.
 */
package com.prinorix.bola.module_matches.view.activity

import app.ui.click.Callback

class AudienceActionListener(private val activity: AnchorLiveActivity) : Callback<Any> {
    override fun onResult(data: Any) {
        // Any non-Number data throws ClassCastException here.
        sendReaction((data as Number).toInt())
    }

    /**
     * 互动
     * @param action Int
     */
    fun sendReaction(action: Int) {
        val anchorInfo = activity.audience
        // Sends nothing while activity.audience is null.
        anchorInfo?.apply {
            activity.viewModel?.setOnlineUserData(activity, activity.groupId, action)
        }
    }
}

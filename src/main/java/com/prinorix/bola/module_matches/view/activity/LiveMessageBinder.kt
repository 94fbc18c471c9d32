/*
 * Fills a gift lane item from a LaneViewBean: it loads the gift icon and builds the message
 * "sender + in + anchor + live room + send". Only the anchor part is coloured. Data of any other
 * type leaves the view unchanged.
 */
package com.prinorix.bola.module_matches.view.activity

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.tellavan.bola.R
import h.f.a.j.o.svga.LaneViewBean
import com.prinorix.bola.module_matches.view.gift.LaneView

class LiveMessageBinder(private val laneView: LaneView) :
    (Any, View) -> Unit {
    override fun invoke(data: Any, view: View) {
        val messageTv = view.findViewById<TextView>(R.id.tv_message)
        val imgGift = view.findViewById<ImageView>(R.id.img_gift)
        (data as? LaneViewBean)?.let {
            // 礼物相关
            val giftIcon = it.giftIcon
            if (giftIcon != null) {
                // With no icon, the ImageView is not touched and keeps whatever it already shows.
                Glide.with(imgGift).load(giftIcon).into(imgGift)
            }
            val liveRoom = laneView.resources.getString(R.string.live_room)
            val msg: String = it.anchorName + liveRoom
            val ssp = SpannableString(msg)
            val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorAccent))
            // The accent colour spans the whole anchor name plus the live_room text, not the
            // sender or trailing text.
            ssp.setSpan(colorSpan, 0, msg.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            val inRoom = laneView.resources.getString(R.string.in_)
            val send = laneView.resources.getString(R.string.send_1)
            val giftTxt = it.sendUserName + inRoom

            // Appends the parts in this order and sets the result on messageTv through create().
            SpanUtils.with(messageTv)
                .append(giftTxt)
                .append(ssp)
                .append(send).create()

        }
    }
}

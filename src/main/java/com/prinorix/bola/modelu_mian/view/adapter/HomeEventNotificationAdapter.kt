/*
 * Banner adapter for event notices that shows each item's note in the app's current language.
 */
package com.prinorix.bola.modelu_mian.view.adapter

import android.widget.TextView
import app.util.LanguageManager
import com.tellavan.bola.R
import app.sport.ws.WsEventSeries
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeEventNotificationAdapter : BaseBannerAdapter<WsEventSeries>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_newsflash_text

    override fun bindData(
        holder: BaseViewHolder<WsEventSeries>?,
        data: WsEventSeries?,
        position: Int,
        pageSize: Int
    ) {
        val textView = holder?.findViewById<TextView>(R.id.tv_content)
        // "zh-cn" picks the simplified Chinese note and "zh-hant" the traditional one. Any other
        // language code falls back to the English note.
        when (LanguageManager.language) {
            "zh-cn" -> {
                textView?.text = data?.noteConZh
            }
            "zh-hant" -> {
                textView?.text = data?.noteConZht
            }
            else -> {
                textView?.text = data?.noteConEn
            }
        }

    }
}

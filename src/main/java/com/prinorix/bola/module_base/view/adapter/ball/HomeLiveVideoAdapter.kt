/*
 * Binds LiveVideoBean items into cards that reuse the item_ball layout. Each holder sizes the
 * cover once when it is created. On bind it loads the cover, fills the name, nickname and view
 * count, picks a sport icon and sets a type badge from customOrder. It also installs a debounced
 * click handler that reports the position and item to the IndexedCallback.
 */
package com.prinorix.bola.module_base.view.adapter.ball

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.sports.bean.LiveVideoBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class HomeLiveVideoAdapter(private var listener: IndexedCallback<LiveVideoBean>) :
    ItemViewBinder<LiveVideoBean, HomeLiveVideoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LiveVideoBean) {
        holder.bind(item)
    }

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, var listener: IndexedCallback<LiveVideoBean>) : RecyclerView.ViewHolder(
        inflater.inflate(LayoutRes.item_ball, parent, false)
    ) {
        private val coverImage: ImageView
        private val ballIcon: ImageView
        private val typeIcon: ImageView
        private val nameText: TextView
        private val platformText: TextView
        private val amountText: TextView

        init {
            coverImage = itemView.findViewById(IdRes.item_iv_cove)
            ballIcon = itemView.findViewById(IdRes.item_iv_ball)
            typeIcon = itemView.findViewById(IdRes.item_iv_type)
            nameText = itemView.findViewById(IdRes.item_tv_name)
            platformText = itemView.findViewById(IdRes.item_tv_platform)
            amountText = itemView.findViewById(IdRes.item_tv_amount)
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val screenWidth: Int = DensityUtils.getScreenWidth(parent.context)
            val margin: Int = DensityUtils.dpToPx(parent.context, 40f)
            // Two columns; cover keeps a 173:100 width-to-height ratio
            params.height = (screenWidth - margin) / 2 * 100 / 173
            coverImage.layoutParams = params
        }

        fun bind(data: LiveVideoBean) {
            ImageLoader.loadCover(parent.context, data.picture, coverImage)
            nameText.text = data.groupName ?: ""
            platformText.text = data.nickname ?: ""
            // Here viewCount is text, so a null count shows as empty.
            amountText.text = data.viewCount ?: ""
            if (102 == data.gameId) {
                ballIcon.setImageResource(IconIds.ic_item_basketball)
            } else {
                ballIcon.setImageResource(IconIds.ic_item_football)
            }
            // customOrder "300" shows the anchor badge and "200" shows the video badge; any other
            // value, or null, hides it. Visibility is set on every branch because recycled holders
            // would otherwise keep the badge from a previous item.
            when (data.customOrder) {
                "300" -> {
                    typeIcon.visibility = View.VISIBLE
                    typeIcon.setImageResource(IconIds.ic_live_item_anchor_icon)
                }

                "200" -> {
                    typeIcon.visibility = View.VISIBLE
                    typeIcon.setImageResource(IconIds.ic_live_item_video_icon)
                }

                else -> {
                    typeIcon.visibility = View.GONE
                }
            }
            // The handler is replaced on each bind, so a click reports this item and the position
            // the holder has at click time.
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    listener.onItem(adapterPosition, data)

                }

            })
        }
    }
}

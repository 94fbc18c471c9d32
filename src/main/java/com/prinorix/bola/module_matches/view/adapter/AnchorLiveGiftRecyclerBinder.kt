/*
 * Draws one gift cell in a selectable grid: icon, price, and either a selection frame or a hot
 * marker. The binder holds the selected position shared by all its holders. Each bind compares
 * that value with the holder's own adapter position to choose the selected or normal look. Taps go
 * to the listener captured when the holder was created.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.Gift
import app.ui.click.IndexedCallback
import com.bumptech.glide.Glide
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 主播直播主播选择礼物适配器
 */
class AnchorLiveGiftRecyclerBinder : ItemViewBinder<Gift, AnchorLiveGiftRecyclerBinder.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so it must be assigned before holders are created; later
     * changes do not reach existing holders.
     */
    var listener: IndexedCallback<Gift>? = null

    /**
     * Index of the highlighted cell in this binder's list, or -1 for none; the owner changes it
     * and then refreshes the adapter.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, data: Gift) {
        viewHolder.bind(selectedPosition, data)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val listener: IndexedCallback<Gift>?
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_anchor_live_gift, parent, false)
    ) {
        private val giftImage: ImageView = itemView.findViewById(R.id.img_gift)

        private val fireImage: ImageView = itemView.findViewById(R.id.img_gift_fire)

        private val priceText = itemView.findViewById<TextView>(R.id.tv_gift_price)

        private fun onItemClick(holder: ViewHolder, data: Gift, view: View) {
            listener?.onItem(holder.adapterPosition, data)
        }

        fun bind(position: Int, data: Gift) {
            // 是否是选中状态
            if (position == adapterPosition) {
                fireImage.visibility = View.GONE
                itemView.setBackgroundResource(R.drawable.shape_frame_7a0099_r4)
                priceText.setTextColor(Color.parseColor("#7A0099"))
                // 判断礼物是静态还是动态
                if (data.type == 1) {
                    // Selected gifts with type 1 load the static giftIcon; other types play swfGif
                    // as an animated GIF.
                    Glide.with(giftImage)
                        .load(data.giftIcon)
                        .into(giftImage)
                } else {
                    Glide.with(giftImage)
                        .asGif()
                        .load(data.swfGif)
                        .into(giftImage)
                }
            } else {
                // 判断是否为热门礼物
                if (data.mark == 2) {
                    fireImage.visibility = View.VISIBLE
                } else {
                    fireImage.visibility = View.GONE
                }
                // Clearing the background removes the selection frame a recycled or previously
                // selected cell may still carry; unselected cells load only the static giftIcon.
                itemView.background = null
                priceText.setTextColor(Color.parseColor("#999999"))
                Glide.with(giftImage)
                    .load(data.giftIcon)
                    .into(giftImage)
            }
            priceText.text = data.needCoin.toString()

            itemView.setOnClickListener { view -> onItemClick(this, data, view) }
        }
    }
}

/*
 * Renders a ConsumeRecord as a billing row showing the gift icon, the streamer's name and id, the
 * coins spent as a negative number, and the date and time split out of createTime;
 * onBindViewHolder passes each item to the holder's bind.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ConsumeRecord
import app.util.ImageLoader
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

class BillingDetailConsumeItemViewBinder : ItemViewBinder<ConsumeRecord, BillingDetailConsumeItemViewBinder.ViewHolder>() {
    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_wallet_billing_detail_consumes, parent,
                false
            )
        ) {
        private val line: View = itemView.findViewById(R.id.line)
        private val dateText: TextView = itemView.findViewById(R.id.tv_date)
        private val anchorText: TextView = itemView.findViewById(R.id.tv_anchor)
        private val giftImage: ImageView = itemView.findViewById(R.id.img_gift)
        private val diamondText: TextView = itemView.findViewById(R.id.tv_diamond)
        private val timeText: TextView = itemView.findViewById(R.id.tv_time)
        private val anchorIdText: TextView = itemView.findViewById(R.id.tv_anchor_id)


        fun bind(data: ConsumeRecord) {
            // The separator line is shown only on the first row, using the position at bind time.
            line.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
            parent.context.let { ImageLoader.loadCover(it, data.giftIconMini,giftImage) }
            // createTime holds "date time"
            val list = data.createTime.split(" ")
            // A value with no space gives one part, and then both texts keep what the view showed
            // before; parts after the second are ignored.
            if (list.size > 1) {
                dateText.text = list[0]
                timeText.text = list[1]
            }
            anchorText.text = data.userStreamerName
            anchorIdText.text = data.userStreamerId
            // needCoin is prefixed with a minus sign, e.g. 50 shows as "-50".
            diamondText.text = "-" +data.needCoin
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ConsumeRecord) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ViewHolder(inflater, parent)
}

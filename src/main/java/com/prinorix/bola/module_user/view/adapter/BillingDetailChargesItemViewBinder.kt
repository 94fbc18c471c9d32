/*
 * Renders a Charge record as one row of a billing list: coin amount, price in dollars, payment
 * channel, order number, time and a coloured status. The binder creates a holder per row and
 * onBindViewHolder hands each item to the holder's bind, which sets every field from that one
 * record.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Charge
import com.tellavan.bola.R
import me.drakeet.multitype.ItemViewBinder

class BillingDetailChargesItemViewBinder : ItemViewBinder<Charge, BillingDetailChargesItemViewBinder.ViewHolder>() {
    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_wallet_billing_detail_charges, parent,
                false
            )
        ) {

        private val diamondText: TextView = itemView.findViewById(R.id.tv_diamond)
        private val priceText: TextView = itemView.findViewById(R.id.tv_price)
        private val payWayText: TextView = itemView.findViewById(R.id.tv_pay_way)
        private val orderNumText: TextView = itemView.findViewById(R.id.tv_order_num)
        private val orderTimeText: TextView = itemView.findViewById(R.id.tv_order_time)
        private val statusText: TextView = itemView.findViewById(R.id.tv_status)
        fun bind(data: Charge) {
            diamondText.text = data.coin
            // money is in cents
            val dd = data.money.toDouble()
            // E.g. money 1999 becomes 19.99 and shows as "$19.99"; two decimals are always
            // printed, so 500 shows as "$5.00".
            priceText.text = "$" + String.format("%.2f", dd / 100)
            // type 1 is shown as Apple pay and every other value, including 0, as Google pay.
            payWayText.text = if(data.type == 1) "Apple pay" else "Google pay"
            orderNumText.text = data.orderNo
            orderTimeText.text = data.createTime
            // Status 0 to 3 map to pending, successful, cancelled and refunded, each with its own
            // colour. Any other value sets neither text nor colour, so a recycled row keeps
            // whatever status it showed last.
            when (data.status) {
                0 -> {
                    statusText.setTextColor(statusText.resources.getColor(R.color._f77300))
                    statusText.text=statusText.resources.getString(R.string.pending_payment)
                }
                1 -> {
                    statusText.setTextColor(statusText.resources.getColor(R.color._1fda3c))
                    statusText.text=statusText.resources.getString(R.string.payment_successful)
                }
                2 -> {
                    statusText.setTextColor(statusText.resources.getColor(R.color.colorTitle))
                    statusText.text=statusText.resources.getString(R.string.purchase_cancellation)
                }
                3 -> {
                    statusText.setTextColor(statusText.resources.getColor(R.color.colorError))
                    statusText.text=statusText.resources.getString(R.string.refunded)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Charge) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ViewHolder(inflater, parent)
}

/*
 * Shows recharge options as fixed-height cards, backed directly by the caller's list. Each card
 * gets a selected or normal background from the item's isSelect flag, along with its coin count
 * and a dollar price, and a debounced tap passes the position and item to the callback. Selection
 * state lives in the list, so the caller must change isSelect and notify the adapter before the
 * backgrounds update.
 */
package com.prinorix.bola.module_user.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.recharge.RechargeBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.tellavan.bola.R

class WalletAdapter(
    private val context: Context,
    val list: ArrayList<RechargeBean>,
    val listener: IndexedCallback<RechargeBean>
) : RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The height is computed in integer pixels from half the width left after two 10dp margins
        // and four 5dp gaps. For example, with a 1080px screen, 30px for 10dp and 15px for 5dp,
        // (1080 - 60 - 60) / 2 = 480, and 480 * 80 / 173 = 221 after truncation.
        val lp = LinearLayout.LayoutParams(-1, -1)
        //item的高度 = item宽度 * 80 / 173
        lp.height =
            (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(
                context,
                10f
            ) * 2 -
                    DensityUtils.dpToPx(context, 5f) * 4) / 2 * 80 /
                    173
        holder.itemView.layoutParams = lp
        if (list[position].isSelect) {
            holder.itemView.background = context.getDrawable(R.drawable.shape_wallet_item_p)
        } else {
            holder.itemView.background = context.getDrawable(R.drawable.shape_wallet_item_n)
        }
        holder.numberView.text = list[position].coin.toString()
        // Money is divided by 100 and then printed with two decimals.
        holder.moneyView.text = "$" + String.format("%.2f", list[position].money / 100)
        holder.itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener.onItem(position, list[position])
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context)
        return ViewHolder(inflate, parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(inflate: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflate.inflate(R.layout.adapter_wallet, parent, false)) {
        val numberView = itemView.findViewById<TextView>(R.id.wallet_tv_number)
        val moneyView = itemView.findViewById<TextView>(R.id.wallet_tv_money)
    }
}

/*
 * Shows recharge options with a plain RecyclerView.Adapter over a list owned by the caller. Each
 * row shows a coin amount and a price, is sized from the screen width, and takes a selected or
 * unselected background from the item's isSelect flag. A debounced click reports the row's
 * position and item to the listener. Selection state is not changed here, so the caller must
 * update isSelect and notify the adapter.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.recharge.RechargeBean
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils

class RechargeAdapter(private val mContext: Context, val mList: ArrayList<RechargeBean>, val mListener: IndexedCallback<RechargeBean>) :
    RecyclerView.Adapter<RechargeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Three items per row; the item height is 6/11 of the item width
        params.height = 6 * ((DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 9f) * 2 - DensityUtils.dpToPx(mContext, 6f) * 6) / 3) / 11
        holder.itemView.layoutParams = params
        if (mList[position].isSelect) {
            holder.itemView.background = mContext.getDrawable(DrawableIds.shape_wallet_item_p)
        } else {
            holder.itemView.background = mContext.getDrawable(DrawableIds.shape_recharge_item_n)
        }
        holder.numberView.text = mList[position].coin.toString()
        // The leading $ is literal text; money is divided by 100 before display.
        holder.moneyView.text = "$${mList[position].money / 100}"
        holder.itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                // position is the value captured when this row was bound, not read again at click
                // time.
                mListener.onItem(position, mList[position])
            }
        })
    }
    override fun getItemCount(): Int = mList.size

    class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.adapter_recharge, parent, false)) {
        var numberView: TextView = itemView.findViewById(IdRes.recharge_tv_number)
        var moneyView: TextView = itemView.findViewById(IdRes.recharge_tv_money)
    }
}

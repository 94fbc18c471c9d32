/*
 * Shows one text cell of a column, with the same row pattern as the team list. Position 0 is a
 * 48dp header with accent text on the chart_content background at 12sp. Later rows are 42dp with
 * title-coloured text, and their background alternates between transparent on odd rows and white
 * on even rows. bigText decides whether body rows use the larger text size.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.ColorRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.DensityUtils
import me.drakeet.multitype.ItemViewBinder

class BasketballTeamContentAdapter(val bigText: Int) :
    ItemViewBinder<String, BasketballTeamContentAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, bigText)
    }

    /**
     * bigText arrives from the binder's constructor and is only read when choosing the text size
     * of non-header rows.
     */
    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup, val bigText: Int) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                LayoutRes.item_basketball_content_team,
                parent,
                false
            )
        ) {

        private lateinit var dataText: TextView
        private lateinit var lineView: View

        private lateinit var firstRowParams: LinearLayout.LayoutParams
        private lateinit var otherRowParams: LinearLayout.LayoutParams

        init {
            dataText = itemView.findViewById(IdRes.item_tv_data)
            lineView = itemView.findViewById(IdRes.item_line_view)

            firstRowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            otherRowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

            firstRowParams.height = DensityUtils.dpToPx(parent.context, 48f)
            otherRowParams.height = DensityUtils.dpToPx(parent.context, 42f)
        }

        fun bind(data: String) {
            val index = adapterPosition

            // The header row styles dataText, while the other rows set the background on itemView
            // instead.
            if (index == 0) {
                dataText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
                dataText.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.chart_content))
                dataText.setTextSize(12f)
                dataText.layoutParams = firstRowParams

            } else {

                dataText.layoutParams = otherRowParams
                dataText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorTitle))
                // Any non-zero bigText gives 14sp. For example, bigText 0 gives 12sp and bigText 3
                // gives 14sp.
                dataText.setTextSize(if (bigText != 0) 14f else 12f)
                // Odd positions such as 1 and 3 are transparent, and even positions such as 2 and
                // 4 are white.
                if (index % 2 == 1) {
                    itemView.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.transparent))
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.white))
                }
            }
            dataText.text = data
            // Only the row at position 5 shows the divider line.
            lineView.visibility = if (index == 5) View.VISIBLE else View.GONE

        }
    }
}

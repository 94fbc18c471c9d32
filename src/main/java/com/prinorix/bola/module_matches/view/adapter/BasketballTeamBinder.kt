/*
 * Shows one player row of a team list and styles it by adapter position. Position 0 is a taller
 * header row with an accent-coloured name, a tinted background, and a text title in place of the
 * numbered badge. Every later row is shorter and alternates badge drawable and background colour
 * between even and odd positions. The two layout-param objects are built once per holder in init,
 * and bind only swaps between them.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.PlayersNameBean as PlayerName
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.DensityUtils
import me.drakeet.multitype.ItemViewBinder

class BasketballTeamBinder : ItemViewBinder<PlayerName, BasketballTeamBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: PlayerName) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_basketball_team, parent, false)) {

        private lateinit var contentLayout: LinearLayout
        private lateinit var numberView: FrameLayout
        private lateinit var numberText: TextView
        private lateinit var numberTitleText: TextView
        private lateinit var nameText: TextView
        private lateinit var lineView: View

        /**
         * Both params are created with MATCH_PARENT height, and init then sets fixed heights of
         * 48dp for the header and 42dp for all other rows.
         */
        private lateinit var tallParams: LinearLayout.LayoutParams
        private lateinit var shortParams: LinearLayout.LayoutParams

        init {
            contentLayout = itemView.findViewById(IdRes.item_content_layout)
            numberView = itemView.findViewById(IdRes.item_number_view)
            numberText = itemView.findViewById(IdRes.item_tv_number)
            numberTitleText = itemView.findViewById(IdRes.item_tv_number_title)
            nameText = itemView.findViewById(IdRes.item_tv_name)
            lineView = itemView.findViewById(IdRes.item_line_view)


            tallParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            shortParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

            tallParams.height = DensityUtils.dpToPx(parent.context, 48f)
            shortParams.height = DensityUtils.dpToPx(parent.context, 42f)
        }

        /**
         * Position is read from adapterPosition at bind time, so the styling follows where the row
         * sits in the list, not anything in the item.
         */
        fun bind(data: PlayerName) {
            val index = adapterPosition
            if (index == 0) {
                nameText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
                numberView.visibility = View.GONE
                numberTitleText.visibility = View.VISIBLE
                contentLayout.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.chart_content))
                contentLayout.layoutParams = tallParams
                // The header puts the number field into its title text, or an empty string when it
                // is null.
                numberTitleText.text = data.number ?: ""
            } else {
                contentLayout.layoutParams = shortParams
                nameText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                numberView.visibility = View.VISIBLE
                numberTitleText.visibility = View.GONE
                // Even rows such as 2 and 4 get the filled oval on white. Odd rows such as 1 and 3
                // get the white oval on mark_item_bg.
                if (index % 2 == 0) {
                    numberText.background = parent.context.getDrawable(DrawableIds.shape_mark_item_oval)
                    contentLayout.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.white))
                } else {
                    numberText.background = parent.context.getDrawable(DrawableIds.shape_mark_item_oval_white)
                    contentLayout.setBackgroundColor(ContextCompat.getColor(parent.context, ColorRes.mark_item_bg))
                }
            }
            // A null number shows as "0" in the badge.
            numberText.text = (data.number ?: 0).toString()
            nameText.text = data.name
            // Only the row at position 5 shows the divider; every other row hides it, so a
            // recycled view doesn't carry the divider over.
            lineView.visibility = if (index == 5) View.VISIBLE else View.GONE

        }

    }
}

/*
 * Shows a list of live-plan rows, each with a league icon and name, a start date and time, and up
 * to two teams. Assigning `plans` swaps the whole list and triggers a full rebind. Each holder
 * inflates item_live_plan once, and `bind` refills every view from one bean, so a recycled row
 * never keeps another row's teams. Row taps go to the shared IndexedCallback with the row's
 * adapter position.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.bean.LivePlanDetailBean
import app.res.anim.DrawableIds
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.ui.click.IndexedCallback
import app.util.ImageLoader

class LivePlanBinder(mList: List<LivePlanDetailBean>, private val listener: IndexedCallback<LivePlanDetailBean>) :
    RecyclerView.Adapter<LivePlanBinder.ViewHolder>() {
    /**
     * Setting this replaces the list and calls notifyDataSetChanged, so every visible row is
     * rebound with no per-item animations. getItemCount and onBindViewHolder always read the
     * current list.
     */
    var plans: List<LivePlanDetailBean> = mList
        set(mList) {
            field = mList
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent, listener)
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(plans[position])
    }

    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val listener: IndexedCallback<LivePlanDetailBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_live_plan, parent, false)) {

        /**
         * The views are looked up once per holder and then reused on every bind.
         */
        private val topLine: View = itemView.findViewById(ViewIds.item_plan_top_line)
        private val homeIcon: ImageView = itemView.findViewById(ViewIds.item_plan_iv_icon_h)
        private val awayIcon: ImageView = itemView.findViewById(ViewIds.item_plan_iv_icon_a)
        private val leagueIcon: ImageView = itemView.findViewById(ViewIds.item_plan_iv_icon)
        private val leagueName: TextView = itemView.findViewById(ViewIds.item_plan_tv_name)
        private val homeName: TextView = itemView.findViewById(ViewIds.item_plan_tv_name_h)
        private val awayName: TextView = itemView.findViewById(ViewIds.item_plan_tv_name_a)
        private val startDate: TextView = itemView.findViewById(ViewIds.item_plan_tv_date)
        private val startTime: TextView = itemView.findViewById(ViewIds.item_plan_tv_time)

        fun bind(data: LivePlanDetailBean) {
            // The divider above the row is hidden only at position 0, so the first row has no line
            // above it.
            topLine.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE

            parent.context.let {
                ImageLoader.loadRoundedCover(it, data.pic, leagueIcon, DrawableIds.ic_team_default, null)
            }

            leagueName.text = data.leagueName

            startDate.text = data.startDateStr

            startTime.text = data.startTimeStr

            // The team views are cleared before filling because the holder is reused. For example,
            // a bean whose teamInfo is null or has one entry would otherwise keep the previous
            // row's away team.
            homeName.text = ""
            awayName.text = ""
            homeIcon.setImageResource(DrawableIds.ic_team_default)
            awayIcon.setImageResource(DrawableIds.ic_team_default)

            // The first entry fills the home side and the second fills the away side. Entries
            // after index 1 are ignored, and an empty list leaves both sides at their defaults.
            data.teamInfo?.let {
                if (it.isNotEmpty()) {
                    parent.context.let { it1 ->
                        ImageLoader.loadRoundedCover(it1, it[0].pic, homeIcon, DrawableIds.ic_team_default, null)
                    }
                    homeName.text = it[0].teamName
                }

                if (it.size >= 2) {
                    parent.context.let { it1 ->
                        ImageLoader.loadRoundedCover(it1, it[1].pic, awayIcon, DrawableIds.ic_team_default, null)
                    }
                    awayName.text = it[1].teamName
                }
            }

            // The listener is replaced on every bind so that it captures this bean. The position
            // is read when the tap happens, not when the row is bound.
            itemView.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }
        }
    }

}

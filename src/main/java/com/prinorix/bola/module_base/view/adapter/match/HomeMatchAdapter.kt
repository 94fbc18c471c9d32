/*
 * Renders one match card: league, both teams with scores and icons, and a time label whose text
 * and styling depend on the match status. Holders are reused, so every bind rewrites each view.
 * The time label's original colours and background are captured at creation and restored for
 * statuses other than 1 and 2. Clicks are debounced and report the holder's current adapter
 * position together with the bound match.
 */
package com.prinorix.bola.module_base.view.adapter.match

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.bean.LiveMatchBean
import com.tellavan.bola.R.color as ColorRes
import app.res.DrawableIds
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DateFormatter
import app.util.ImageLoader
import app.util.LanguageManager
import me.drakeet.multitype.ItemViewBinder

/**
 * @describe 首页赛事
 */
class HomeMatchAdapter(var mListener: IndexedCallback<LiveMatchBean>) : ItemViewBinder<LiveMatchBean, HomeMatchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater, parent, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LiveMatchBean) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        val parent: ViewGroup,
        var mListener: IndexedCallback<LiveMatchBean>
    ) : RecyclerView.ViewHolder(
        inflater.inflate(LayoutRes.item_home_match, parent, false)
    ) {
        private val timeView = itemView.findViewById<TextView>(IdRes.item_tv_time)
        /**
         * Captured before any bind changes the styling, so a later bind with a status other than 1
         * or 2 can undo the look left by an earlier status 1 or 2 bind.
         */
        private val defaultTimeColors = timeView.textColors
        private val defaultTimeBackground = timeView.background
        private val homeIcon = itemView.findViewById<ImageView>(IdRes.item_iv_team_icon)
        private val awayIcon = itemView.findViewById<ImageView>(IdRes.item_iv_team_icon2)
        private val leagueView = itemView.findViewById<TextView>(IdRes.item_tv_league)
        private val homeNameView = itemView.findViewById<TextView>(IdRes.item_tv_team_name)
        private val awayNameView = itemView.findViewById<TextView>(IdRes.item_tv_team_name2)
        private val homeScoreView = itemView.findViewById<TextView>(IdRes.item_tv_team_score)
        private val awayScoreView = itemView.findViewById<TextView>(IdRes.item_tv_team_score2)

        fun bind(item: LiveMatchBean?) {
            item?.let {
                leagueView.text = it.leagueName
                homeNameView.text = it.hTeamName
                // A null score shows as 0. Status 1 then overwrites both scores with a dash.
                homeScoreView.text = (it.hScore ?: 0).toString()
                ImageLoader.loadRoundedCover(parent.context, it.hTeamIcon, homeIcon, IconIds.ic_team_default, null)
                awayNameView.text = it.aTeamName
                awayScoreView.text = (it.aScore ?: 0).toString()
                ImageLoader.loadRoundedCover(parent.context, it.aTeamIcon, awayIcon, IconIds.ic_team_default, null)
                var impName = it.time
                // Status 1 hides the scores. It shows a countdown when the start time lies within
                // the next 24 hours, and a month and day date otherwise.
                if (it.status == 1) {
                    homeScoreView.text = "-"
                    awayScoreView.text = "-"
                    timeView.setTextColor(timeView.resources.getColor(ColorRes.colorAccent))
                    timeView.setBackgroundResource(DrawableIds.shape_f1e5f4_bl_tr_r4)
                    // startTime is compared in seconds. For example, a start 3600 seconds after
                    // now gives second = 3600 and a countdown, while a start already past gives a
                    // negative value and falls to the date format.
                    val second = it.startTime - System.currentTimeMillis() / 1000
                    if (second <= 24 * 60 * 60 && second >= 0) {
                        impName = DateFormatter.formatCountdown(second)
                    } else {
                        impName = if (LanguageManager.isChinese()) {
                            DateFormatter.formatDate(it.startTime, "MM月dd日")
                        } else {
                            DateFormatter.localize(DateFormatter.formatDate(it.startTime, "MM-dd"))
                        }
                    }
                } else if (it.status == 2) {
                    timeView.setTextColor(timeView.resources.getColor(ColorRes.colorError))
                    timeView.setBackgroundResource(DrawableIds.shape_fcecea_bl_tr_r4)
                    // For status 2 and gameId 102 the node text is prefixed to the time. Other
                    // games show the node only when the time text is empty.
                    if (it.gameId == 102) {
                        impName = it.node + " " + impName
                    } else {
                        if (TextUtils.isEmpty(impName)) {
                            impName = it.node
                        }
                    }
                } else {
                    // Resets styling left over from an earlier bind of this recycled holder.
                    timeView.setTextColor(defaultTimeColors)
                    timeView.background = defaultTimeBackground
                }
                timeView.text = impName
                itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View?) {
                        // adapterPosition is read at click time, so it follows moves made since
                        // binding, while the match passed is the one captured at bind.
                        mListener.onItem(adapterPosition, it)
                    }
                })
            }
        }
    }
}

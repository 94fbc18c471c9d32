/*
 * Renders a list of matches inside a section-header list, where rows flagged as titles start a
 * date section. The outer adapter only maps positions to the shared matches list and gives every
 * holder the same three callbacks. Each ViewHolder does all of the binding. On bind it fills both
 * teams, resets every optional widget to hidden, then lets the match status decide which widgets
 * reappear, with showLiveVideo filling a nested horizontal avatar list. Holders are recycled, so
 * that reset has to run before the status branches, and click listeners are attached again on
 * every bind.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo
import app.sports.bean.MatchBean
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.ImageLoader

import com.prinorix.bola.lib_tools.recycler.CeilingAdapter

import me.drakeet.multitype.MultiTypeAdapter

class MatchesListAdapter(
    private val matches: ArrayList<MatchBean>,
    private val itemClickListener: IndexedCallback<MatchBean>,
    private val liveVideoListener: IndexedCallback<List<AnchorLiveVideo>>?,
    private val followClickListener: IndexedCallback<MatchBean>?
) : CeilingAdapter<MatchesListAdapter.ViewHolder>() {
    /**
     * Date text for the pinned section header; positions at or past the end of the list give an
     * empty title instead of an index error.
     */
    override fun getSectionTitle(position: Int): String {
        return if (position < matches.size) {
            matches[position].startDateStr
        } else {
            ""
        }
    }

    /**
     * A row starts a section when its bean is flagged as a title; out-of-range positions are never
     * headers.
     */
    override fun isSectionHeader(position: Int) = if (position < matches.size) {
        matches[position].isTitle
    } else {
        false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(matches[position])
    }

    /**
     * viewType is ignored because every row uses the same layout; each holder gets the adapter's
     * listeners and wires its own clicks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context),
            parent,
            itemClickListener,
            liveVideoListener,
            followClickListener
        )
    }

    override fun getItemCount(): Int {
        return matches.size
    }


    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val itemClickListener: IndexedCallback<MatchBean>,
        private val liveVideoListener: IndexedCallback<List<AnchorLiveVideo>>?,
        private val followClickListener: IndexedCallback<MatchBean>?
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            LayoutRes.item_matches_list,
            parent,
            false
        )
    ) {

        private val teamIcon = itemView.findViewById<ImageView>(IdRes.item_iv_team_icon)
        private val teamIcon2 = itemView.findViewById<ImageView>(IdRes.item_iv_team_icon2)
        private val teamName = itemView.findViewById<TextView>(IdRes.item_tv_team_name)
        private val teamName2 = itemView.findViewById<TextView>(IdRes.item_tv_team_name2)
        private val teamScore = itemView.findViewById<TextView>(IdRes.item_tv_team_score)
        private val teamScore2 = itemView.findViewById<TextView>(IdRes.item_tv_team_score2)
        private val matchLine = itemView.findViewById<View>(IdRes.item_matches_line)
        private val followButton = itemView.findViewById<ImageButton>(IdRes.item_iv_follow_icon)

        /**
         * The avatar row is shown only when a match has live-video entries, and avatarRecycler
         * inside it gets a new adapter on each such bind.
         */
        private val avatarLayout = itemView.findViewById<LinearLayout>(IdRes.item_avatar_rv_layout)
        private val avatarRecycler = itemView.findViewById<RecyclerView>(IdRes.item_avatar_rv)

        private val timeText = itemView.findViewById<TextView>(IdRes.item_tv_time)
        private val remarkText = itemView.findViewById<TextView>(IdRes.item_tv_remark)
        private val liveTypeIcon = itemView.findViewById<ImageView>(IdRes.item_iv_live_type)
        private val anchorLayout = itemView.findViewById<ConstraintLayout>(IdRes.item_anchor_layout)


        /**
         * The horizontal layout manager is set once per holder, since a recycled holder keeps it
         * and only the adapter is swapped later.
         */
        init {
            val manager = LinearLayoutManager(parent.context)
            manager.orientation = RecyclerView.HORIZONTAL
            avatarRecycler.layoutManager = manager
        }

        fun bind(data: MatchBean?) {
            data?.let {
                // Team slot 0 fills the left side only when the team list has at least one entry.
                if (data.team.isNullOrEmpty().not()) {
                    teamName.text = data.team!![0].team?.teamName
                    teamScore.text = data.team!![0].score.toString()
                    ImageLoader.loadRoundedCover(
                        parent.context,
                        data.team!![0].team?.teamPic,
                        teamIcon,
                        DrawableIds2.ic_team_default,
                        null
                    )
                }

                // The right side needs at least two entries; with only one team, just the left
                // side is refreshed.
                if ((data.team?.size ?: 0) > 1) {
                    teamName2.text = data.team?.get(1)?.team?.teamName
                    teamScore2.text = data.team?.get(1)?.score.toString()
                    ImageLoader.loadRoundedCover(
                        parent.context,
                        data.team?.get(1)?.team?.teamPic,
                        teamIcon2,
                        DrawableIds2.ic_team_default,
                        null
                    )
                }

                matchLine.visibility = if (data.isTitle) View.GONE else View.VISIBLE
                timeText.text = data.startTimeStr
                remarkText.text = data.league.leagueName

                // Reset every status-dependent widget before branching; without this a recycled
                // holder would keep the follow button, live icon or avatar row of the match it
                // showed before.
                avatarLayout.visibility = View.GONE
                followButton.visibility = View.GONE
                liveTypeIcon.visibility = View.GONE
                teamScore.visibility = View.VISIBLE
                teamScore2.visibility = View.VISIBLE
                // Status 1 shows the follow and live icons and hides both scores. Status 2 shows
                // the live icons and replaces the time with stageTimeStr. Status 3 shows only the
                // live-video avatars. Any other value keeps the hidden defaults set just above.
                when (data.status) {
                    1 -> {
                        bindFollow(data)
                        bindLiveType(data)
                        // 比分
                        teamScore.visibility = View.GONE
                        teamScore2.visibility = View.GONE
                        // 开始时间
                        timeText.setTextColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.colorTitle
                            )
                        )
                    }
                    2 -> {
                        bindLiveType(data)
                        timeText.setTextColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.matches_time
                            )
                        )
                        timeText.text = data.stageTimeStr
                    }
                    3 -> {
                        showLiveVideo(data)
                        timeText.setTextColor(
                            ContextCompat.getColor(
                                parent.context,
                                ColorRes.colorSubTitle
                            )
                        )
                    }
                }

                // 关注
                followButton.setOnClickListener(object : DebouncedClickListener() {
                    // Listeners are rebuilt on each bind so they capture the current bean;
                    // adapterPosition is read when the click happens, not when the row was bound.
                    override fun onSafeClick(v: View?) {
                        followClickListener?.onItem(adapterPosition, data)
                    }
                })
                // 点击事件
                itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View?) {
                        itemClickListener?.onItem(adapterPosition, data)
                    }
                })
            }
        }

        /**
         * Shows the live-video icon and the avatar row when the match has live-video entries, and
         * returns whether it did so that bindLiveType can fall back to other icons. Both click
         * targets are cleared first so that a recycled row without live video keeps no old
         * handler. Example: with two entries it returns true, shows the icon and builds a
         * two-avatar row; with a null or empty list it returns false and changes nothing else.
         */
        private fun showLiveVideo(data: MatchBean): Boolean {
            var isBind = false
            anchorLayout.setOnClickListener(null)
            avatarLayout.setOnClickListener(null)
            if (data.liveVideo.isNullOrEmpty().not()) {
                isBind = true
                // 显示视频直播
                liveTypeIcon.visibility = View.VISIBLE
                liveTypeIcon.setImageResource(DrawableIds2.ic_matches_live_video_icon)
                // 显示主播数据
                avatarLayout.visibility = View.VISIBLE

                val items = data.liveVideo!!
                // A new nested adapter is built on each bind; AnchorAvatarAdapter gets the row
                // position as it is at bind time, unlike the click listeners below.
                val adapter = MultiTypeAdapter(items)
                adapter.register(
                    AnchorLiveVideo::class.java,
                    AnchorAvatarAdapter(
                        liveVideoListener,
                        adapterPosition,
                        data.liveVideo!!
                    )
                )
                avatarRecycler.adapter = adapter

                // 点击主播区
                anchorLayout.setOnClickListener {
                    // The anchor area and the avatar row both report the whole live-video list
                    // with this row's position.
                    liveVideoListener?.onItem(adapterPosition, data.liveVideo!!)
                }
                avatarLayout.setOnClickListener {
                    liveVideoListener?.onItem(adapterPosition, data.liveVideo!!)
                }
            }
            return isBind
        }

        /**
         * The follow button appears only when leagueStatus is not 2, with its icon taken from
         * isSubscribed; otherwise it stays hidden from the reset in bind.
         */
        private fun bindFollow(data: MatchBean) {
            // 显示关注
            if (data.league.leagueStatus != 2) {
                followButton.visibility = View.VISIBLE
                if (data.isSubscribed) {
                    followButton.setImageResource(DrawableIds2.ic_follow_p)
                } else {
                    followButton.setImageResource(DrawableIds2.ic_follow_n)
                }
            }
        }

        /**
         * Live-video avatars come first, so statuses 1 and 2 also get the avatar row. Only when
         * showLiveVideo returns false does the icon fall back to video live, then to animation.
         * Video is checked first, so a match with both flags at 2 gets the video icon; with
         * neither flag at 2 the icon is hidden again.
         */
        private fun bindLiveType(data: MatchBean) {
            liveTypeIcon.visibility = View.VISIBLE
            if (showLiveVideo(data).not()) {
                // 显示视频直播
                when {
                    data.hasVideoLive == 2 -> {
                        liveTypeIcon.setImageResource(DrawableIds2.ic_matches_video_live_icon)
                    }
                    // 显示动画直播
                    data.hasAnimationData == 2 -> {
                        liveTypeIcon.setImageResource(DrawableIds2.ic_matches_anim_live_icon)
                    }
                    else -> {
                        liveTypeIcon.visibility = View.GONE
                    }
                }
            }
        }
    }
}

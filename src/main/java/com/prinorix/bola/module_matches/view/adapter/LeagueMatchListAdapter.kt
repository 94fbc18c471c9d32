/*
 * Lists league matches in a RecyclerView built on CeilingAdapter. Each MatchBean row shows a start
 * time and two teams with logos and scores; some matches show a follow button in place of the
 * scores. getSectionTitle and isSectionHeader answer from the same list, using startDateStr and
 * isTitle. A tap on a row goes to mListener, and a tap on the follow button goes to the optional
 * subscribeListener, each with the position and item.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.sports.bean.MatchBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.prinorix.bola.lib_tools.recycler.CeilingAdapter

class LeagueMatchListAdapter(
    var mContext: Context,
    var mList: ArrayList<MatchBean>,
    var mListener: IndexedCallback<MatchBean>,
    var subscribeListener: IndexedCallback<MatchBean>?,
) : CeilingAdapter<LeagueMatchListAdapter.ViewHolder>() {


    /**
     * A position past the end of mList gives an empty title instead of throwing.
     */
    override fun getSectionTitle(position: Int): String {
        return if (position < mList.size) mList[position].startDateStr else ""
    }

    /**
     * A position past the end counts as not being a header.
     */
    override fun isSectionHeader(position: Int): Boolean {
        return if (position < mList.size) mList[position].isTitle else false
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        mList[position]?.let { data ->
            holder.timeView.text = data.startTimeStr

            // The first team fills the left side only when the team list has at least one entry.
            // The score is shown with toString.
            if (!data.team.isNullOrEmpty()) {
                holder.teamName.text = data.team!![0].team?.teamName
                holder.teamScore.text = data.team!![0].score.toString()
                ImageLoader.loadRoundedCover(mContext, data.team!![0].team?.teamPic, holder.teamIcon, R.mipmap.ic_team_default, null)
            }

            // The second side is filled only when team has two or more entries.
            if ((data.team?.size ?: 0) > 1) {
                holder.teamName2.text = data.team?.get(1)?.team?.teamName
                holder.teamScore2.text = data.team?.get(1)?.score.toString()
                ImageLoader.loadRoundedCover(mContext, data.team?.get(1)?.team?.teamPic, holder.teamIcon2, R.mipmap.ic_team_default, null)
            }

            // Each bind first restores both scores and hides the follow button, because a reused
            // holder may still carry the follow layout from an earlier status 1 row.
            holder.teamScore.visibility = View.VISIBLE
            holder.teamScore2.visibility = View.VISIBLE
            holder.followButton.visibility = View.GONE

            // Status 1 may switch the row to the follow button and uses colorTitle, while 2 and 3
            // only choose a time colour. Any other value leaves the colour from the holder's
            // previous bind.
            when (data.status) {
                1 -> {
                    bindFollowState(holder, data)
                    holder.timeView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTitle))
                }
                2 -> { holder.timeView.setTextColor(ContextCompat.getColor(mContext, R.color.matches_time)) }
                3 -> { holder.timeView.setTextColor(ContextCompat.getColor(mContext, R.color.colorSubTitle)) }
            }

            // Header rows (isTitle) hide the separator line.
            holder.matchLine.visibility = if (data.isTitle) View.GONE else View.VISIBLE

            // Both listeners capture the position given to this bind and look the item up in mList
            // when onSafeClick runs.
            holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    mListener.onItem(position, mList[position])
                }
            })

            holder.followButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // With no subscribeListener the click does nothing.
                    subscribeListener?.onItem(position, mList[position])
                }
            })
        }
    }

    /**
     * Leagues with leagueStatus 2 keep the scores visible and the button hidden. Any other status
     * swaps the scores for the button, whose image follows isSubscribed.
     */
    fun bindFollowState(holder: ViewHolder, data: MatchBean) {
        if (data.league.leagueStatus == 2) return

        holder.teamScore.visibility = View.GONE
        holder.teamScore2.visibility = View.GONE
        holder.followButton.visibility = View.VISIBLE
        if (data.isSubscribed) {
            holder.followButton.setImageResource(R.mipmap.ic_follow_p)
        } else {
            holder.followButton.setImageResource(R.mipmap.ic_follow_n)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(layoutInflater, parent, mListener)
    }

    /**
     * Exposes its views as public fields so the outer adapter binds them directly.
     */
    class ViewHolder (inflater: LayoutInflater, parent: ViewGroup, private var mListener: IndexedCallback<MatchBean>) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_league_matches_list, parent, false)) {

        val teamIcon = itemView.findViewById<ImageView>(R.id.item_iv_team_icon)
        val teamIcon2 = itemView.findViewById<ImageView>(R.id.item_iv_team_icon2)
        val matchLine = itemView.findViewById<View>(R.id.item_matches_line)
        val teamName = itemView.findViewById<TextView>(R.id.item_tv_team_name)
        val teamName2 = itemView.findViewById<TextView>(R.id.item_tv_team_name2)
        val teamScore = itemView.findViewById<TextView>(R.id.item_tv_team_score)
        val teamScore2 = itemView.findViewById<TextView>(R.id.item_tv_team_score2)
        val timeView = itemView.findViewById<TextView>(R.id.matches_tv_time)
        val followButton = itemView.findViewById<ImageButton>(R.id.item_iv_follow_icon)
    }
}

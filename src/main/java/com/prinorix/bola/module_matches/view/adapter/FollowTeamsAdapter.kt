/*
 * Shows teams as a grid of tiles with a followed or not-followed look and forwards taps to an
 * IndexedCallback with the current position and team. Each holder sizes its own tile once, at
 * creation, from the screen width. bind then sets the logo, name, add icon, border and name color
 * from the team's isFollow flag. The list reference is kept as given, so the caller must update it
 * and notify the adapter before a tap can show a new state.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader

class FollowTeamsAdapter constructor(private var mList: List<FollowTeamBean>, private val mListener: IndexedCallback<FollowTeamBean>) :
    RecyclerView.Adapter<FollowTeamsAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent, mListener)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder constructor(
        inflater: LayoutInflater, private val parent: ViewGroup,
        private val mListener: IndexedCallback<FollowTeamBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_follow_teams, parent, false)) {
        private val itemLayout: ConstraintLayout = itemView.findViewById(IdRes.item_layout)
        private val iconView: ImageView = itemView.findViewById(IdRes.item_follow_iv_icon)
        private val addView: ImageView = itemView.findViewById(IdRes.item_follow_iv_add)
        private val nameView: TextView = itemView.findViewById(IdRes.item_follow_tv_name)

        init {
            //一行四个，高为宽的5/4
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            // Both sizes are whole pixels: on a 1080 px screen at density 3, 40dp is 120 px, so
            // width is (1080 - 120) / 4 = 240 and height is 240 * 5 / 4 = 300.
            params.width = (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 40f)) / 4
            params.height = params.width * 5 / 4
            // Setting the size in init rather than in bind means it is computed once per holder
            // and reused when the holder is recycled.
            itemView.layoutParams = params
        }

        fun bind(data: FollowTeamBean) {
            ImageLoader.loadRoundedCover(parent.context, data.logo, iconView, DrawableIds2.ic_team_default, null)
            nameView.text = data.teamName
            // Only isFollow equal to 1 counts as followed; null, 0 or any other value gets the
            // unfollowed icon, border and subtitle color.
            if (data.isFollow == null || data.isFollow != 1) {
                addView.setImageResource(DrawableIds2.ic_follow_team_n)
                itemLayout.background = parent.context.getDrawable(DrawableIds.shape_follow_teams_item_line_n)
                nameView.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle_f))
            } else {
                addView.setImageResource(DrawableIds2.ic_follow_team_p)
                itemLayout.background = parent.context.getDrawable(DrawableIds.shape_follow_teams_item_line_p)
                nameView.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
            }
            // The position is read at click time, so it matches the row's place in the list when
            // the tap happens.
            itemView.setOnClickListener { mListener.onItem(adapterPosition, data) }
        }
    }
}

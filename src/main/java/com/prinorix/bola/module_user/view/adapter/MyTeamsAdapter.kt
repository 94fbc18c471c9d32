/*
 * Lays out followed teams as fixed-size tiles with two view types chosen by team id. An id of 0
 * means the add tile, and any other id means a team tile with logo, name and close button. Both
 * holders size themselves once in init from the screen width. Both send the adapter position and
 * the bean to the same listener, which can tell the two kinds of tap apart only through the bean
 * it gets. isFollow decides whether a team tile shows its close button and whether the add tile
 * shows at all.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.MipmapResources
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader

class MyTeamsAdapter (
    private var teams: List<FollowTeamBean>,
    private val listener: IndexedCallback<FollowTeamBean>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_ITEM_ADD = 0
        const val VIEW_ITEM_CONFIG = 1
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun getItemViewType(position: Int): Int {
        // A bean with id 0L gets VIEW_ITEM_ADD and the add layout. Any other id, such as 42L, gets
        // VIEW_ITEM_CONFIG.
        return if (teams[position].id == 0L) VIEW_ITEM_ADD else VIEW_ITEM_CONFIG
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ViewHolderAdd -> holder.bind(teams[position])
            is ViewHolder -> holder.bind(teams[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_ITEM_ADD) {
            return ViewHolderAdd(LayoutInflater.from(parent.context), parent, listener)
        } else {
            return ViewHolder(LayoutInflater.from(parent.context), parent, listener)
        }
    }

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private val listener: IndexedCallback<FollowTeamBean>)
        : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_my_teams, parent, false)) {
        private var logo: ImageView = itemView.findViewById(IdRes.item_follow_iv_icon)

        private var closeButton: ImageButton = itemView.findViewById(IdRes.item_follow_ib_close)

        private var name: TextView = itemView.findViewById(IdRes.item_follow_tv_name)

        init {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Four columns across the screen minus 40dp; height is 5/4 of the width
            val width = (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 40F)) / 4
            // For a 1080 px screen where 40dp comes to 120 px, width = (1080 - 120) / 4 = 240 px
            // and height = 240 * 5 / 4 = 300 px. Integer division drops any remainder.
            layoutParams.width = width
            layoutParams.height = width * 5 / 4

            // Replacing itemView's layout params here fixes the tile size once per holder, so
            // every team later bound into it keeps that size.
            itemView.layoutParams = layoutParams
        }

        fun bind(data: FollowTeamBean) {
            ImageLoader.loadRoundedCover(parent.context, data.logo, logo, MipmapResources.ic_team_default, null)

            name.text = data.teamName

            // Only the close button reports taps on a team tile; the rest of the tile has no click
            // listener.
            closeButton.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }

            // The close button shows only when isFollow is exactly 1. Null or any other value
            // makes it INVISIBLE, which keeps its space in the layout.
            if (data.isFollow != null && data.isFollow!! == 1) {
                closeButton.visibility = View.VISIBLE
            } else {
                closeButton.visibility = View.INVISIBLE
            }
        }
    }

    class ViewHolderAdd(inflater: LayoutInflater, private val parent: ViewGroup, private val listener: IndexedCallback<FollowTeamBean>)
        : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_my_teams_add, parent, false)) {

        /**
         * Uses the same size computation as ViewHolder, so add tiles and team tiles come out with
         * equal dimensions.
         */
        init {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Four columns across the screen minus 40dp; height is 5/4 of the width
            val width = (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 40F)) / 4
            layoutParams.width = width
            layoutParams.height = width * 5 / 4

            itemView.layoutParams = layoutParams
        }

        fun bind(data: FollowTeamBean) {

            // When isFollow is 1 the add tile is GONE and gives up its space; otherwise it is
            // shown. The item is still counted by getItemCount either way.
            if (data.isFollow != null && data.isFollow!! == 1) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }

            // The whole add tile is the tap target, unlike the team tile.
            itemView.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }
        }
    }

}

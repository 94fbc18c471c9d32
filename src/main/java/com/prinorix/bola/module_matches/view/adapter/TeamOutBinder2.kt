/*
 * Renders one knockout entry from a KnockoutBeanShow as a two-team card, with an optional second
 * card for a third-list entry. onCreateViewHolder builds a ViewHolder that looks up every view
 * once, and onBindViewHolder passes each item to ViewHolder.bind. bind shows only the first
 * knockout entry and, when present, the first entry of the first third list, which bindThird draws
 * with its connector lines. Holders are recycled, so each winner case sets bold, colour and trophy
 * state on both sides explicitly. A tap on the main team row passes the holder's adapter position
 * and the first knockout entry to the optional callback.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.basketball.bean.KnockoutBeanShow
import app.basketball.bean.TeamOutListBean
import com.tellavan.bola.R
import app.util.ImageLoader
import app.ui.click.IndexedCallback

import me.drakeet.multitype.ItemViewBinder

class TeamOutBinder2(
    private val viewType: Int,
    private val listener: IndexedCallback<TeamOutListBean>?
) : ItemViewBinder<KnockoutBeanShow, TeamOutBinder2.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, data: KnockoutBeanShow) {
        viewHolder.bind(data)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(listener, inflater, parent, viewType)
    }

    class ViewHolder(
        private val listener: IndexedCallback<TeamOutListBean>?,
        inflater: LayoutInflater,
        val parent: ViewGroup,
        viewType: Int
    ) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_intelligence_out2, parent, false)) {
        /**
         * Main card views: team icons, score texts and trophies for the first knockout entry.
         */
        private val homeTeamIcon: ImageView = itemView.findViewById(R.id.item_iv_team_h)
        private val awayTeamIcon: ImageView = itemView.findViewById(R.id.item_iv_team_a)

        init {
            // looked up but not used
            itemView.findViewById<TextView>(R.id.item_tv_score)
        }

        private val homeScore: TextView = itemView.findViewById(R.id.item_tv_score_h)
        private val awayScore: TextView = itemView.findViewById(R.id.item_tv_score_a)

        private val homeTrophy: ImageView = itemView.findViewById(R.id.item_trophy_h)
        private val awayTrophy: ImageView = itemView.findViewById(R.id.item_trophy_a)

        private val teamLayout: ConstraintLayout = itemView.findViewById(R.id.item_team_layout)

        /**
         * Views of the third card; they are hidden or shown together with the two connector lines
         * below.
         */
        private val thirdTeamLayout: ConstraintLayout = itemView.findViewById(R.id.item_team_layout_third)
        private val secondHomeTeamIcon:ImageView = itemView.findViewById(R.id.item_iv_team_h_2)
        private val secondAwayTeamIcon:ImageView = itemView.findViewById(R.id.item_iv_team_a_2)
        private val secondHomeScore: TextView = itemView.findViewById(R.id.item_tv_score_h_2)
        private val secondAwayScore: TextView = itemView.findViewById(R.id.item_tv_score_a_2)

        private val topRightLine:View = itemView.findViewById(R.id.item_line_top_right)
        private val bottomRightLine:View = itemView.findViewById(R.id.item_line_bottom_right)


        /**
         * A null or empty knockout list, or a null first entry, falls back to bindEmpty. The
         * empty-list return happens before the third card is touched, so that card keeps whatever
         * visibility it already had.
         */
        fun bind(data: KnockoutBeanShow) {
            val knockoutList = data.knockout
            if (knockoutList.isNullOrEmpty()) {
                bindEmpty()
                return

            }
            val thirdList = data.third

            // Both the outer third list and its first inner list must be non-empty; otherwise the
            // third card and both connector lines are hidden.
            if(thirdList.isNullOrEmpty() || thirdList[0].isNullOrEmpty()){
                topRightLine.visibility = View.GONE
                bottomRightLine.visibility = View.GONE
                thirdTeamLayout.visibility = View.GONE
            }else{
                thirdTeamLayout.visibility = View.VISIBLE
                // Only the first element of the first inner list is drawn; it may be null, which
                // bindThird accepts.
                bindThird(thirdList[0][0])
            }

            // Only index 0 is used; a null entry makes the let block skip and the trailing elvis
            // call bindEmpty.
            val z = knockoutList[0]
            z?.let {
                ImageLoader.loadCoverWithRes(
                    parent.context, it.hTeamPic,
                    R.drawable.ic_matches_team_icon, homeTeamIcon
                )
                ImageLoader.loadCoverWithRes(
                    parent.context, it.aTeamPic,
                    R.drawable.ic_matches_team_icon, awayTeamIcon
                )

                val list = it.score

                // Missing scores fall back to "0": ["3","1"] gives 3 and 1, ["2"] gives 2 and 0,
                // and null or [] gives 0 and 0.
                val homeTeamScore = if (!list.isNullOrEmpty()) {
                    list[0]
                } else {
                    "0"
                }

                val awayTeamScore = if (!list.isNullOrEmpty() && list.size >= 2) {
                    list[1]
                } else {
                    "0"
                }
                // 比分显示
                homeScore.text = homeTeamScore
                awayScore.text = awayTeamScore
                // 1 marks the home side as winner and 2 the away side; any other value, null
                // included, leaves both sides neutral with no trophy.
                when (it.winner) {
                    1 -> {
                        // isFakeBoldText is set on the view's Paint, which survives recycling, so
                        // every case sets it for both sides.
                        homeScore.paint.isFakeBoldText = true
                        awayScore.paint.isFakeBoldText = false

                        homeTrophy.visibility = View.VISIBLE
                        awayTrophy.visibility = View.GONE

                        homeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                        awayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                    }
                    2 -> {
                        homeScore.paint.isFakeBoldText = false
                        awayScore.paint.isFakeBoldText = true

                        homeTrophy.visibility = View.GONE
                        awayTrophy.visibility = View.VISIBLE

                        homeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                        awayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                    }
                    else -> {

                        homeTrophy.visibility = View.GONE
                        awayTrophy.visibility = View.GONE

                        homeScore.paint.isFakeBoldText = false
                        awayScore.paint.isFakeBoldText = false

                        homeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                        awayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                    }
                }


                // The lambda re-reads data.knockout at tap time; this is non-null here only
                // because bind returned early on an empty list.
                teamLayout.setOnClickListener {
                    listener?.onItem(adapterPosition, data.knockout!![0])
                }
            } ?: bindEmpty()


        }

        /**
         * Resets the main card to a placeholder state: scores "0", the default team icon resource
         * with an empty path, neutral colour and weight, hidden trophies. It also clears the click
         * listener, so a recycled holder stops reporting taps for its previous item.
         */
        private fun bindEmpty() {
            homeScore.text = "0"
            awayScore.text = "0"
            ImageLoader.loadCoverWithRes(
                parent.context, "",
                R.drawable.ic_matches_team_icon, homeTeamIcon
            )
            ImageLoader.loadCoverWithRes(
                parent.context, "",
                R.drawable.ic_matches_team_icon, awayTeamIcon
            )
            homeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
            awayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
            homeScore.paint.isFakeBoldText = false
            awayScore.paint.isFakeBoldText = false
            homeTrophy.visibility = View.GONE
            awayTrophy.visibility = View.GONE
            teamLayout.setOnClickListener(null)
        }

        /**
         * Same score and winner rules as the main card but with no trophies. A null entry gives
         * null picture paths, scores "0" and "0", and neutral styling.
         */
        private fun bindThird(z:TeamOutListBean?){
            ImageLoader.loadCoverWithRes(
                parent.context, z?.hTeamPic,
                R.drawable.ic_matches_team_icon, secondHomeTeamIcon)
            ImageLoader.loadCoverWithRes(
                parent.context, z?.aTeamPic,
                R.drawable.ic_matches_team_icon, secondAwayTeamIcon)

            // The connector lines are shown only on this path; the hide branch in bind is the only
            // place that hides them.
            topRightLine.visibility = View.VISIBLE
            bottomRightLine.visibility = View.VISIBLE

            val list = z?.score
            val homeTeamScore = if (!list.isNullOrEmpty()) list[0] else "0"
            val awayTeamScore = if (!list.isNullOrEmpty() && list.size >= 2) list[1] else "0"
            // 比分显示
            secondHomeScore.text = homeTeamScore
            secondAwayScore.text = awayTeamScore
            // A null entry makes z?.winner null, which lands in the else branch.
            when (z?.winner) {
                1 -> {
                    secondHomeScore.paint.isFakeBoldText = true
                    secondAwayScore.paint.isFakeBoldText = false

                    secondHomeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                    secondAwayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                }
                2 -> {
                    secondHomeScore.paint.isFakeBoldText = false
                    secondAwayScore.paint.isFakeBoldText = true

                    secondHomeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                    secondAwayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorTitle))
                }
                else -> {
                    secondHomeScore.paint.isFakeBoldText = false
                    secondAwayScore.paint.isFakeBoldText = false

                    secondHomeScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                    secondAwayScore.setTextColor(ContextCompat.getColor(parent.context, R.color.colorSubTitle))
                }
            }


        }

    }
}

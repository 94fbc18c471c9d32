/*
 * Draws one TeamOutListBean as a card with home and away logos and scores, surrounded by six line
 * views, inside a horizontal row. column and count come from TeamOutAdapter and are copied into
 * each holder when it is created. count splits the screen width between the items, and together
 * with column and the holder's adapterPosition it decides which lines show. bind first sets line
 * visibility; then, for a non-null bean, it loads both logos, fills the scores, styles the
 * winner's score and sends taps to listener with the position and bean.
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
import com.tellavan.bola.R
import app.basketball.bean.TeamOutListBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder as ItemBinder

class TeamOutBinder(
    private val roundType: Int,
    private val listener: IndexedCallback<TeamOutListBean>?,
    private var column: Int,
    private var count: Int
) :
    ItemBinder<TeamOutListBean, TeamOutBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(listener, roundType, inflater, parent, column, count)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeamOutListBean) {
        holder.bind(item)
    }

    class ViewHolder(
        private val listener: IndexedCallback<TeamOutListBean>?,
        roundType: Int,
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private var column: Int,
        private var count: Int
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.item_intelligence_out, parent, false)
    ) {

        val teamLayout: ConstraintLayout = itemView.findViewById(R.id.item_team_layout)

        val lineTop: View = itemView.findViewById(R.id.item_line_top)
        val lineTopLeft: View = itemView.findViewById(R.id.item_line_top_left)
        val lineTopRight: View = itemView.findViewById(R.id.item_line_top_right)
        val lineBottom: View = itemView.findViewById(R.id.item_line_bottom)
        val lineBottomLeft: View = itemView.findViewById(R.id.item_line_bottom_left)
        val lineBottomRight: View = itemView.findViewById(R.id.item_line_bottom_right)

        init {
            itemView.findViewById<TextView>(R.id.item_tv_top_name_h)
            itemView.findViewById<TextView>(R.id.item_tv_top_name_a)
            itemView.findViewById<TextView>(R.id.item_tv_bottom_name_h)
            itemView.findViewById<TextView>(R.id.item_tv_bottom_name_a)
        }

        val homeLogo: ImageView = itemView.findViewById(R.id.item_iv_team_h)
        val awayLogo: ImageView = itemView.findViewById(R.id.item_iv_team_a)

        val homeScore: TextView = itemView.findViewById(R.id.item_tv_score_h)
        val awayScore: TextView = itemView.findViewById(R.id.item_tv_score_a)

        init {
            // Split the screen width (minus side margins) evenly between the items of a round
            val itemLayoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Example: on a 1080 px screen where 10 dp converts to 30 px, with count 4, width =
            // (1080 - 60) / 4 = 255 px per item.
            val width = ((DensityUtils.getScreenWidth(parent.context)) - (DensityUtils.dpToPx(
                parent.context,
                10f
            )) * 2) / count
            // The new LayoutParams replace those from inflation, so the width is fixed to the
            // share computed above and the height wraps its content.
            itemLayoutParams.width = width
            itemView.layoutParams = itemLayoutParams
        }

        /**
         * A null team only updates the lines; logos, scores, colours and the click listener keep
         * whatever an earlier bind set.
         */
        fun bind(team: TeamOutListBean?) {
            updateLineVisibility()
            team?.let {
                ImageLoader.loadRoundedCover(
                    parentView().context,
                    team.hTeamPic ?: "",
                    homeLogo,
                    R.drawable.ic_matches_team_icon,
                    null
                )
                ImageLoader.loadRoundedCover(
                    parentView().context,
                    team.aTeamPic ?: "",
                    awayLogo,
                    R.drawable.ic_matches_team_icon,
                    null
                )
                val score: List<String>? = team.score

                // Missing entries fall back to "0". A score of ["3"] shows 3 against 0, and a null
                // or empty list shows 0 against 0; entries past the second are ignored.
                val hasScore = score != null && score.isNotEmpty()
                val homeScoreText = if (hasScore) score?.get(0) else "0"
                val awayScoreText = if (score != null && score.size >= 2) {
                    score.get(1)
                } else {
                    "0"
                }
                homeScore.text = homeScoreText
                awayScore.text = awayScoreText

                // Bold and colour are set in every branch, so a recycled holder never keeps the
                // previous match's winner styling. Any winner value other than 1 or 2 shows both
                // scores as plain subtitle text.
                when (team.winner) {
                    1 -> {
                        homeScore.paint.isFakeBoldText = true
                        awayScore.paint.isFakeBoldText = false
                        homeScore.setTextColor(ContextCompat.getColor(parentView().context, R.color.colorTitle))
                        awayScore.setTextColor(ContextCompat.getColor(parentView().context, R.color.colorSubTitle))
                    }
                    2 -> {
                        homeScore.paint.isFakeBoldText = false
                        awayScore.paint.isFakeBoldText = true
                        homeScore.setTextColor(ContextCompat.getColor(parentView().context, R.color.colorSubTitle))
                        awayScore.setTextColor(ContextCompat.getColor(parentView().context, R.color.colorTitle))
                    }
                    else -> {
                        homeScore.paint.isFakeBoldText = false
                        awayScore.paint.isFakeBoldText = false
                        homeScore.setTextColor(ContextCompat.getColor(parentView().context, R.color.colorSubTitle))
                        awayScore.setTextColor(ContextCompat.getColor(parentView().context, R.color.colorSubTitle))
                    }
                }
                teamLayout.setOnClickListener {
                    listener?.onItem(adapterPosition, team)
                }

            }
        }

        /**
         * 计算展示隐藏
         */
        private fun updateLineVisibility() {
            // Columns up to 3 use the bottom line and its side pieces, and larger columns use the
            // top side pieces. In both cases the left piece is hidden on the first item and the
            // right piece on the last. Column 0 makes the top line INVISIBLE rather than GONE, so
            // it still takes up its space, and column 6 drops the bottom line.
            if (this.column <= 3) {
                lineBottom.visibility = View.VISIBLE
                lineTopLeft.visibility = View.GONE
                lineTopRight.visibility = View.GONE
                lineTop.visibility = if (column != 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                lineBottomLeft.visibility = if (adapterPosition == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                lineBottomRight.visibility = if (adapterPosition == count - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                lineBottomLeft.visibility = View.GONE
                lineBottomRight.visibility = View.GONE
                lineTopLeft.visibility = if (adapterPosition == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                lineTopRight.visibility = if (adapterPosition == count - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                lineBottom.visibility = if (column == 6) View.GONE else View.VISIBLE
            }

            // These checks run after the general branch and override it for columns 0 and 6.
            // Example with column 0 and count 4: position 0 hides left (first item), 1 hides
            // right, 2 hides left and 3 hides right (last item). That leaves the right piece of 0
            // with the left of 1, and the right of 2 with the left of 3. With count 2, both bottom
            // side pieces are hidden.
            if (column == 0) {
                if (count == 2) {
                    lineBottomLeft.visibility = View.GONE
                    lineBottomRight.visibility = View.GONE
                } else {
                    if (adapterPosition == 1) {
                        lineBottomRight.visibility = View.GONE
                    }
                    if (adapterPosition == 2) {
                        lineBottomLeft.visibility = View.GONE
                    }
                }
            }
            // Applies the same rule as column 0, but to the top side pieces for column 6.
            if (column == 6) {
                if (count == 2) {
                    lineTopRight.visibility = View.GONE
                    lineTopLeft.visibility = View.GONE
                } else {
                    if (adapterPosition == 1) {
                        lineTopRight.visibility = View.GONE
                    }
                    if (adapterPosition == 2) {
                        lineTopLeft.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Returns the parent the holder was created with, which supplies the context for image
         * loading and colour lookups.
         */
        fun parentView(): ViewGroup {
            return parent
        }
    }
}

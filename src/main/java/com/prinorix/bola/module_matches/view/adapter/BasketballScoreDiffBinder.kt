/*
 * Shows a basketball score-gap card that switches between a per-quarter score table and a line
 * chart of the point difference over time. bind fills team names and quarter scores from the first
 * two teams, with index 0 as home and index 1 as away. It then wires the two tab labels and shows
 * whichever view the holder's showChart flag selects. The chart is only rebuilt when
 * chartNeedsRefresh is set. setChartData turns each DiffBean into a point at its list index, and
 * TimeAxisFormatter uses that same index to look up the x-axis label.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.DiffBean
import app.basketball.bean.ScoreDiffBean as ScoreDiff
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import me.drakeet.multitype.ItemViewBinder

/**
 * CDescribe:差距
 */
class BasketballScoreDiffBinder :
    ItemViewBinder<ScoreDiff, BasketballScoreDiffBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ScoreDiff) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    /**
     * parent is kept so that every colour and drawable lookup in this holder can resolve against
     * its context.
     */
    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_basketball_score_diff, parent, false)) {

        private lateinit var homeNameText: TextView
        private lateinit var awayNameText: TextView

        private lateinit var chartAwayNameText: TextView
        private lateinit var chartHomeNameText: TextView

        private lateinit var awayQ1Text: TextView
        private lateinit var awayQ2Text: TextView
        private lateinit var awayQ3Text: TextView
        private lateinit var awayQ4Text: TextView

        private lateinit var homeQ1Text: TextView
        private lateinit var homeQ2Text: TextView
        private lateinit var homeQ3Text: TextView
        private lateinit var homeQ4Text: TextView

        /**
         * Nullable, and every use goes through ?. so a layout without the chart view skips all
         * chart work instead of failing.
         */
        private var chart: LineChart? = null

        private lateinit var quarterText: TextView
        private lateinit var differenceText: TextView

        private lateinit var chartLayout: ConstraintLayout
        private lateinit var quarterLayout: LinearLayout

        /**
         * Set on every bind and cleared after the chart is drawn, so new data redraws the chart.
         */
        private var chartNeedsRefresh = true
        /**
         * Selects the tab to show, with true meaning the chart. bind never resets it, so a
         * recycled holder reopens on the tab last chosen in it.
         */
        private var showChart = false

        init {
            homeNameText = itemView.findViewById(IdRes.score_tv_team_h)
            awayNameText = itemView.findViewById(IdRes.score_tv_team_a)

            awayQ1Text = itemView.findViewById(IdRes.score_tv_a_q1)
            awayQ2Text = itemView.findViewById(IdRes.score_tv_a_q2)
            awayQ3Text = itemView.findViewById(IdRes.score_tv_a_q3)
            awayQ4Text = itemView.findViewById(IdRes.score_tv_a_q4)

            homeQ1Text = itemView.findViewById(IdRes.score_tv_h_q1)
            homeQ2Text = itemView.findViewById(IdRes.score_tv_h_q2)
            homeQ3Text = itemView.findViewById(IdRes.score_tv_h_q3)
            homeQ4Text = itemView.findViewById(IdRes.score_tv_h_q4)


            chartAwayNameText = itemView.findViewById(IdRes.score_tv_chart_team_a)
            chartHomeNameText = itemView.findViewById(IdRes.score_tv_chart_team_h)

            chart = itemView.findViewById(IdRes.score_line_chart)
            quarterText = itemView.findViewById(IdRes.score_tv_quarter)
            differenceText = itemView.findViewById(IdRes.score_tv_difference)

            chartLayout = itemView.findViewById(IdRes.chart_layout)
            quarterLayout = itemView.findViewById(IdRes.quarter_layout)
        }

        /**
         * Called from the quarter label, so it always receives the holder itself; it records the
         * choice before redrawing so a later bind restores this tab.
         */
        private fun onQuarterClick(holder: ViewHolder, view: View) {
            holder.showChart = false
            holder.showQuarterView()
        }

        /**
         * Takes the item captured at bind time, so the chart drawn is the one for the item
         * currently bound to this holder.
         */
        private fun onChartClick(holder: ViewHolder, data: ScoreDiff, view: View) {
            holder.showChart = true

            holder.showChartView(data)
        }

        fun bind(data: ScoreDiff) {
            chartNeedsRefresh = true

            val teams = data.teams
            // With fewer than two teams nothing here is written, and the name and score views keep
            // whatever text they already held.
            if (teams != null && teams.size >= 2) {

                homeNameText.text = teams[0].teamBaseVO.teamName
                awayNameText.text = teams[1].teamBaseVO.teamName

                // The chart header lists the away team first, the reverse of the table order
                // above.
                chartAwayNameText.text = teams[1].teamBaseVO.teamName
                chartHomeNameText.text = teams[0].teamBaseVO.teamName

                // Indices 0 to 3 are quarters 1 to 4. For example, scores [25, 30] fill Q1 and Q2,
                // and Q3 and Q4 show "0".
                homeQ4Text.text = formatScore(3, teams[0].scores)
                homeQ3Text.text = formatScore(2, teams[0].scores)
                homeQ2Text.text = formatScore(1, teams[0].scores)
                homeQ1Text.text = formatScore(0, teams[0].scores)

                awayQ4Text.text = formatScore(3, teams[1].scores)
                awayQ3Text.text = formatScore(2, teams[1].scores)
                awayQ2Text.text = formatScore(1, teams[1].scores)
                awayQ1Text.text = formatScore(0, teams[1].scores)
            }


            // Listeners are set again on each bind so the chart click captures the item just bound
            // rather than an earlier one.
            quarterText.setOnClickListener { onQuarterClick(this, it) }
            differenceText.setOnClickListener { onChartClick(this, data, it) }

            if (showChart) {
                showChartView(data)
            } else {
                showQuarterView()
            }
        }

        /**
         * Returns "0" when the list has no entry at index, so short score lists never index out of
         * range.
         */
        private fun formatScore(index: Int, scores: List<Int>): String {
            return if (scores.size > index) scores[index].toString() else "0"
        }

        /**
         * X labels come from TimeAxisFormatter over the same list that gave the entry indices,
         * with about five labels requested. The right axis labels absolute values, the left axis
         * is hidden, and drag, scale, zoom and clicks are all turned off.
         */
        private fun setupChartAxes(list: List<DiffBean>?) {
            chart?.xAxis?.apply {
                setDrawGridLines(false)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setYOffset(0f)
                setTextSize(10f)
                setAxisLineColor(ContextCompat.getColor(parent.context, ColorRes.transparent))
                setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                setValueFormatter(TimeAxisFormatter(list))
                setLabelCount(5, false)
            }

            chart?.axisRight?.apply {
                setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                setYOffset(0f)
                setTextSize(10f)
                setAxisLineColor(ContextCompat.getColor(parent.context, ColorRes.transparent))
                setDrawGridLines(false)
                setValueFormatter(AbsValueFormatter())
            }

            chart?.description?.setEnabled(false)
            chart?.legend?.setEnabled(false)
            chart?.axisLeft?.setEnabled(false)
            chart?.setDragEnabled(false)
            chart?.setDuplicateParentStateEnabled(false)
            chart?.setMotionEventSplittingEnabled(false)
            chart?.setClickable(false)
            chart?.setLongClickable(false)
            chart?.setDoubleTapToZoomEnabled(false)
            chart?.setScaleXEnabled(false)
            chart?.setScaleYEnabled(false)
        }

        /**
         * Each point has x equal to its list index and y equal to valDiff. For example, three
         * beans with gaps 2, -5 and 7 become (0,2), (1,-5) and (2,7). A null list gives an empty
         * data set.
         */
        private fun setChartData(list: List<DiffBean>?) {
            val entryList = arrayListOf<Entry>()
            list?.forEachIndexed { index, diffBean ->
                entryList.add(Entry(index.toFloat(), diffBean.valDiff.toFloat()))
            }

            val lineDataSet = LineDataSet(entryList, "")
            val lineData = LineData(lineDataSet)

            // The data set is styled after it is attached; this works because configureDataSet
            // changes the same object lineData holds, and nothing is drawn until invalidate.
            chart?.data = lineData

            configureDataSet(lineDataSet)
            setupChartAxes(list)
        }

        /**
         * Draws a smooth cubic curve filled below the line, with no point circles or value labels.
         */
        private fun configureDataSet(dataSet: LineDataSet) {
            dataSet.apply {
                setColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
                setLineWidth(1f)
                setDrawCircles(false)
                setDrawValues(false)
                setDrawFilled(true)
                setValueTextSize(0f)
                setFillColor(ContextCompat.getColor(parent.context, ColorRes.chart_content))
                setMode(LineDataSet.Mode.CUBIC_BEZIER)
            }
        }

        /**
         * Shows the chart panel and swaps the tab styles so the difference label takes the
         * selected look.
         */
        private fun showChartView(data: ScoreDiff) {
            chartLayout.visibility = View.VISIBLE
            quarterLayout.visibility = View.GONE

            quarterText.background = parent.context.getDrawable(DrawableIds.shape_data_statistics_n)
            quarterText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorContent))

            differenceText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
            differenceText.background = parent.context.getDrawable(DrawableIds.shape_data_statistics_p)

            // The data is rebuilt only once per bind. Switching back and forth between tabs reuses
            // the chart already built and skips setChartData.
            if (chartNeedsRefresh) {
                setChartData(data.viewDiffVos)
                // invalidate makes the chart redraw with the newly set data.
                chart?.invalidate()
                chartNeedsRefresh = false
            }
        }

        /**
         * The mirror of showChartView for the table panel; it leaves the chart and the refresh
         * flag untouched.
         */
        private fun showQuarterView() {
            chartLayout.visibility = View.GONE
            quarterLayout.visibility = View.VISIBLE

            quarterText.background = parent.context.getDrawable(DrawableIds.shape_data_statistics_p)
            quarterText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))

            differenceText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorContent))
            differenceText.background = parent.context.getDrawable(DrawableIds.shape_data_statistics_n)
        }


        /**
         * Truncates the axis value to an index, so 2.7 reads item 2. Any index at or past the list
         * size, or a null list, gives an empty label.
         */
        class TimeAxisFormatter(private val items: List<DiffBean>?) : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                if (index < (items?.size ?: 0)) {
                    return items?.get(index)?.timeString ?: ""
                }
                return ""
            }
        }

        /**
         * Truncates, then drops the sign, so -8.6 becomes "8"; a lead by either team is labelled
         * as a positive gap.
         */
        class AbsValueFormatter : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return Math.abs(value.toInt()).toString()
            }
        }
    }
}

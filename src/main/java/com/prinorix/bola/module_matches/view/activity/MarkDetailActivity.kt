/*
 * Shows one market's rate curve as a line chart, with a strip of selectable option titles and a
 * strip of time entries. After ARouter fills marketBean, gameId and matchId, initViews asks the
 * view model for curve data and option details keyed by the market's marketDetailId. A curve
 * result goes to updateOptions, which selects the first option, plots its rates and then requests
 * market detail for the curve's level. A CurveData list arrives through the view model's
 * optionDetails LiveData and fills the time strip. Tapping an option title replots the chart from
 * that option's rates.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.MarkCurveTitleAdapter
import com.prinorix.bola.module_matches.view.adapter.MarkTimeBinder
import com.prinorix.bola.module_matches.view.adapter.MarkTitleBinder
import com.prinorix.bola.module_matches.vm.MarkDetailViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import app.basketball.bean.CurveBean as Curve
import app.basketball.bean.CurveDataBean as CurveData
import app.basketball.bean.MarketBean
import app.basketball.bean.OptionDetailBean
import app.basketball.bean.RateDetailBean as RateDetail
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter
import me.drakeet.multitype.MultiTypeAdapter

class MarkDetailActivity : ViewModelActivity<MarkDetailViewModel>() {

    /**
     * Null until initData looks it up, so every chart call goes through a safe call.
     */
    private var chart: LineChart? = null

    @JvmField
    var marketBean: MarketBean? = null

    /**
     * Filled from the "matchId" extra and kept at 0 when the extra is absent.
     */
    @JvmField
    var matchId: Long = 0

    private var titleRecyclerView: RecyclerView? = null
    private var curveRecyclerView: RecyclerView? = null
    private var timeRecyclerView: RecyclerView? = null
    private var titleBinder: MarkTitleBinder? = null

    private var timeAdapter: MultiTypeAdapter? = null
    private var titleAdapter: MultiTypeAdapter? = null
    /**
     * The adapters are built around these exact list instances, so they are cleared and refilled
     * in place and never reassigned.
     */
    private val timeList: ArrayList<CurveData> = ArrayList()
    private val titleList: ArrayList<String> = ArrayList()
    private val optionDetails: ArrayList<OptionDetailBean> = ArrayList()

    private var curveTitleAdapter: MarkCurveTitleAdapter? = null

    /**
     * Default kept when the intent carries no "game_id" extra; it is passed to every view-model
     * load.
     */
    @JvmField
    var gameId = 101

    override fun getLayoutId(): Int {
        return R.layout.activity_mark_detail
    }

    override fun getToolbarLayoutId(): Int? {
        return R.layout.app_toolbar_white
    }

    /**
     * The recycler views are only found in initData, and here they are used through safe calls.
     * The adapters attach only if initData has already run.
     */
    override fun initViews() {
        setStatusBarColor2(R.color.white)

        titleAdapter = MultiTypeAdapter(titleList)
        titleBinder = MarkTitleBinder()
        titleAdapter?.register(String::class.java, titleBinder!!)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        titleRecyclerView?.layoutManager = layoutManager
        titleRecyclerView?.adapter = titleAdapter

        timeAdapter = MultiTypeAdapter(timeList)
        timeAdapter?.register(CurveData::class.java, MarkTimeBinder())
        timeRecyclerView?.adapter = timeAdapter


        curveTitleAdapter = MarkCurveTitleAdapter(optionDetails, curveSelectListener)
        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        curveRecyclerView?.layoutManager = layoutManager2
        curveRecyclerView?.adapter = curveTitleAdapter
        curveRecyclerView?.addItemDecoration(
            SpaceItemDecoration(
                0,
                DensityUtils.dpToPx(this, 18f), 0, 0
            )
        )


        // Without a market there is nothing to load, and the screen keeps its empty lists.
        if (marketBean != null) {
            showTitle(marketBean!!.marketName)
            // The same marketDetailId is passed here and as both id arguments of loadOptionDetail
            // below.
            viewModel?.loadCurveData("", marketBean?.bucket?.marketDetailId ?: 0L, gameId)
            viewModel?.loadOptionDetail(
                requireContext(),
                marketBean!!.bucket!!.marketDetailId,
                "",
                marketBean!!.bucket!!.marketDetailId,
                gameId
            )
        }
    }

    override fun initListener() {
        // Despite its name, this LiveData carries CurveData items, and they feed the time strip,
        // not the option titles.
        viewModel?.optionDetails?.observe(
            this@MarkDetailActivity,
            Observer<ArrayList<CurveData>?> { this@MarkDetailActivity.updateTimeList(it) })
        viewModel?.curveData?.observe(
            this@MarkDetailActivity,
            Observer<Curve?> { this.updateOptions(it) })
    }

    override fun initData(savedInstanceState: Bundle?) {
        curveRecyclerView = findViewById(R.id.mark_curve_rv)
        titleRecyclerView = findViewById(R.id.mark_title_rv)
        timeRecyclerView = findViewById(R.id.mark_time_rv)
        chart = findViewById(R.id.mark_line_chart)
    }

    /**
     * Forwards the curve's level id and level, together with gameId, to the view model's
     * loadMarketDetail.
     */
    private fun loadOptionDetail(levelId: Long, level: Int) {
        viewModel?.loadMarketDetail(gameId, levelId, level)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * This is a property initializer, so it runs at construction, before onCreate, and is ready
     * when initViews passes it to the adapter.
     */
    private val curveSelectListener: CurveSelectListener = CurveSelectListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the injected fields are in place before anything
        // super.onCreate triggers reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun updateTimeList(list: ArrayList<CurveData>?) {
        // A null or empty result leaves the previous time entries on screen rather than clearing
        // them.
        if (!list.isNullOrEmpty()) {
            timeList.clear()
            timeList.addAll(list)
            timeAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateOptions(curve: Curve?) {
        // A null curve or an empty option list changes nothing and skips the market-detail
        // request.
        if (curve?.optionDetail != null && curve.optionDetail!!.isNotEmpty()) {
            optionDetails.clear()
            // The first option is flagged before the copy, so the title strip opens with it
            // highlighted. addAll copies references, so the flag is shared with optionDetails.
            curve.optionDetail!![0].isSelect = true
            optionDetails.addAll(curve.optionDetail!!)
            curveTitleAdapter?.notifyDataSetChanged()

            setRateData(curve.optionDetail!![0].rateDetail)
            // Market detail is requested only after a non-empty curve arrives.
            loadOptionDetail(curve.levelId, curve.level)
        }
    }

    internal inner class CurveSelectListener : IndexedCallback<OptionDetailBean> {
        override fun onItem(index: Int, data: OptionDetailBean) {
            optionDetails.forEach {
                // Selection is exclusive. An item is selected when == (equals) matches the tapped
                // item, and every other item is cleared.
                it.isSelect = it == data
            }
            curveTitleAdapter?.notifyDataSetChanged()
            setRateData(data.rateDetail)
        }
    }

    /**
     * The list is used only for the x-axis labels and the label count. All zoom, drag and click
     * handling is switched off, so the chart is display-only.
     */
    private fun configureChart(colors: List<RateDetail>) {
        val xAxis = chart?.getXAxis()
        xAxis?.setDrawGridLines(false)
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setYOffset(0f)
        xAxis?.setTextSize(11f)
        xAxis?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSubTitle))
        xAxis?.setAxisLineColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        )
        xAxis?.setValueFormatter(TimeAxisFormatter(colors))
        // Five rate points ask for four labels; false lets the chart choose the exact positions.
        xAxis?.setLabelCount(colors.size - 1, false)

        val yAxis = chart?.getAxisLeft()
        yAxis?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorSubTitle
            )
        )
        yAxis?.setYOffset(0f)
        yAxis?.setTextSize(11f)
        yAxis?.setAxisLineColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        )
        yAxis?.setDrawGridLines(false)

        chart?.getDescription()?.setEnabled(false)
        chart?.getLegend()?.setEnabled(false)
        chart?.getAxisRight()?.setEnabled(false)

        chart?.setDragEnabled(false)
        chart?.setDuplicateParentStateEnabled(false)
        chart?.setMotionEventSplittingEnabled(false)

        chart?.setClickable(false)
        chart?.setLongClickable(false)

        // 禁用双击缩放
        chart?.setDoubleTapToZoomEnabled(false)
        // 禁用X轴和Y轴方向上的手势缩放
        chart?.setScaleXEnabled(false)
        chart?.setScaleYEnabled(false)
    }

    private class TimeAxisFormatter(private val colors: List<RateDetail>) : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            // The x value is truncated, so 2.7 reads index 2; positions outside the list get a
            // blank label.
            val index = value.toInt()
            if (index >= 0 && index < colors.size) {
                return colors[index].time.toString()
            } else {
                return ""
            }
        }
    }

    private fun setRateData(rateDatas: List<RateDetail>) {
        val values = ArrayList<Entry>()

        // X is the list position, not the time, so points are evenly spaced and times appear only
        // through TimeAxisFormatter.
        rateDatas.forEachIndexed { index, rateDetail ->
            values.add(
                Entry(
                    index.toFloat(),
                    rateDetail.rate.toFloat()
                )
            )
        }

        val dataSet = LineDataSet(values, "")
        val data = LineData(dataSet)
        // The chart keeps this same dataSet object, so styling it afterwards still takes effect at
        // the invalidate below.
        chart?.setData(data)

        styleDataSet(dataSet)
        // Re-run on every selection so the axis formatter and label count match the newly plotted
        // list.
        configureChart(rateDatas)

        // Forces a redraw after data, styling and axes have all changed.
        chart?.invalidate()
    }

    private fun styleDataSet(dataSet: LineDataSet) {
        dataSet.setColor(ContextCompat.getColor(this, R.color.colorAccent))
        dataSet.setLineWidth(1f)
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        // Value text is already off through setDrawValues(false); size 0 keeps any drawn labels
        // invisible as well.
        dataSet.setValueTextSize(0f)
        dataSet.setFillColor(ContextCompat.getColor(this, R.color.chart_content))
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER) // 设置为贝塞尔曲线
    }
}

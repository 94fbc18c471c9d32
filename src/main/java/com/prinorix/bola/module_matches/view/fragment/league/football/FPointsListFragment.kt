/*
 * Shows a football league's points table, with a stage selector above the rows and an intro text
 * below them. initView reads the league and season ids from the arguments and asks the view model
 * to load. The stage list that arrives picks the current stage, and updateStage then requests that
 * stage's points. When the points arrive they fill the list and, while the intro is still blank,
 * trigger loading of the intro. initView and initListener rely on the views found in initData, so
 * initData must run first, or the null-safe calls silently do nothing.
 */
package com.prinorix.bola.module_matches.view.fragment.league.football

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.ranking.bean.FootballPointBean as FootballPoint
import app.ranking.bean.FootballStageBean
import app.view.IconHelper
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.PointsFootballAdapter
import com.prinorix.bola.module_matches.vm.league.football.FPointsListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Description 积分榜
 */
class FPointsListFragment : ViewModelFragment<FPointsListViewModel>() {

    /**
     * The adapter is built on this same list instance, so it is changed in place and followed by a
     * notify instead of being reassigned.
     */
    private var pointsList: ArrayList<FootballPoint> = ArrayList()

    private var pointsAdapter: MultiTypeAdapter? = null

    private var stages: ArrayList<FootballStageBean> = ArrayList()

    private var stageNames: ArrayList<String> = ArrayList()

    private var stageLayout: RelativeLayout? = null

    private var previousButton: TextView? = null

    private var stageText: TextView? = null

    private var nextButton: TextView? = null

    private var pickerView: com.bigkoo.pickerview.view.OptionsPickerView<String>? = null

    private var pointsRecycler: RecyclerView? = null

    /**
     * Index into stages. updateStage makes the arrow buttons unclickable at either end so that the
     * arrows cannot move it past the list.
     */
    private var currentStageIndex = 0

    private var introTitleText: TextView? = null

    private var introText: TextView? = null

    private var seasonId: Long = 0

    private var leagueId: Long = 0

    override fun getLayoutId(): Int = R.layout.fragment_point_football_list

    override fun initView() {
        stageLayout?.visibility = View.GONE
        pointsAdapter = MultiTypeAdapter(pointsList)
        pointsAdapter?.register(FootballPoint::class.java, PointsFootballAdapter(null))
        pointsRecycler?.adapter = pointsAdapter
        // Bundle.getLong returns 0 for a missing key, so the fallback only applies when there are
        // no arguments at all.
        leagueId = arguments?.getLong("league_id") ?: leagueId
        seasonId = arguments?.getLong("season_id") ?: 0
        fetchData()
    }

    override fun initData(bundle: Bundle?) {
        stageLayout = rootView?.findViewById(R.id.point_stage_layout)
        previousButton = rootView?.findViewById(R.id.point_tv_previous)
        stageText = rootView?.findViewById(R.id.point_tv_stage)
        nextButton = rootView?.findViewById(R.id.point_tv_next)
        pointsRecycler = rootView?.findViewById(R.id.point_rv)
        introText = rootView?.findViewById(R.id.point_tv_intro)
        introTitleText = rootView?.findViewById(R.id.point_tv_intro_title)
        setStateLayout(rootView?.findViewById<LinearLayout>(R.id.error_layout))
        setShowEmpty(true)
    }

    override fun initListener() {
        stageText?.setOnClickListener { showStageList() }
        previousButton?.setOnClickListener {
            currentStageIndex -= 1
            updateStage(currentStageIndex)
        }
        nextButton?.setOnClickListener {
            currentStageIndex += 1
            updateStage(currentStageIndex)
        }
        // Go by the handlers: namesLiveData delivers the stage beans, stagesLiveData delivers the
        // point rows, and introLiveData delivers the intro strings.
        viewModel?.namesLiveData?.observe(viewLifecycleOwner, this::onStagesLoaded)
        viewModel?.stagesLiveData?.observe(viewLifecycleOwner, this::onPointsLoaded)
        viewModel?.introLiveData?.observe(viewLifecycleOwner, this::onIntroLoaded)
    }

    override fun fetchData() {
        // This starts the load chain, and its results come back through the observers registered
        // in initListener.
        viewModel?.loadSeasonId(leagueId, seasonId)
    }

    fun setSeasonId(id: Long) {
        // Changing the season reloads everything from the stage list down.
        seasonId = id
        fetchData()
    }

    private fun onStagesLoaded(stages: ArrayList<FootballStageBean>?) {
        // With a null or empty stage list, points are loaded with a null stage id and the selector
        // stays hidden.
        if ((stages?.size ?: 0) > 0) {
            stageLayout?.visibility = View.VISIBLE
            this.stages.clear()
            this.stages.addAll(stages!!)
            stageNames.clear()
            // The index resets to 0, and the last stage flagged isCurrent wins. For example, with
            // stages A, B (current) and C, the index becomes 1.
            currentStageIndex = 0
            this.stages.mapIndexed { index, footballStageBean ->
                stageNames.add(footballStageBean.name)
                if (footballStageBean.isCurrent == true) {
                    currentStageIndex = index
                }
            }
            updateStage(currentStageIndex)
        } else {
            viewModel?.loadFootballPoints(null)
            stageLayout?.visibility = View.GONE
        }
    }


    private fun onPointsLoaded(curPoints: ArrayList<FootballPoint>?) {
        // On the first page the old rows are dropped, while later pages are appended to them.
        if (viewModel?.isFirstPage() == true) {
            pointsList.clear()
        }
        if ((curPoints?.size ?: 0) > 0) {
            pointsList.addAll(curPoints!!)
        }
        pointsAdapter?.notifyDataSetChanged()
        // The intro is requested only while its text is empty, so reloading points after it is
        // filled does not fetch it again.
        if ((introText?.text?.length ?: 0) <= 0) {
            viewModel?.loadIntro()
        }
    }

    private fun onIntroLoaded(introArray: ArrayList<String>) {
        // With two or more strings, [0] is the title and [1] is the body, and any further strings
        // are ignored. With exactly one string, only the body is shown.
        if (introArray.size > 1) {
            introText?.text = introArray[1]
            introTitleText?.text = introArray[0]
            introText?.visibility = View.VISIBLE
            introTitleText?.visibility = View.VISIBLE
        } else {
            if (introArray.size > 0) {
                introText?.text = introArray[0]
                introText?.visibility = View.VISIBLE
            }
        }
    }

    fun updateStage(index: Int) {
        // An index at or past the end changes nothing and loads nothing, but the arrow states
        // below are still refreshed.
        if (index < stages.size) {
            currentStageIndex = index
            stageText?.text = stages[index].name
            viewModel?.loadFootballPoints(stages[index].id)
        }
        previousButton?.apply {
            // For example, with 3 stages at index 0, previous is dimmed and unclickable while next
            // is active. At index 2 it is the other way round.
            if (currentStageIndex - 1 >= 0) {
                IconHelper.setLeftIcon(contextOrThrow!!, this, R.drawable.ic_point_previous)
                setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorSubTitle))
                isClickable = true
            } else {
                IconHelper.setLeftIcon(contextOrThrow!!, this, R.drawable.ic_point_previous_n)
                setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorContent))
                isClickable = false
            }
        }
        nextButton?.apply {
            if (currentStageIndex + 1 < stages.size) {
                IconHelper.setRightIcon(contextOrThrow!!, this, R.drawable.ic_point_next)
                setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorSubTitle))
                isClickable = true
            } else {
                IconHelper.setRightIcon(contextOrThrow!!, this, R.drawable.ic_point_next_n)
                setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorContent))
                isClickable = false
            }
        }
    }

    private fun bindPickerButtons(parent: View?) {
        val btnSubmit = parent?.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = parent?.findViewById<TextView>(R.id.btnCancel)
        btnSubmit?.setOnClickListener {
            // returnData passes the wheel's current position to the builder's callback as
            // options1.
            pickerView?.returnData()
            pickerView?.dismiss()
        }
        btnCancel?.setOnClickListener { pickerView?.dismiss() }
    }

    fun showStageList() {
        val pickerBuilder = com.bigkoo.pickerview.builder.OptionsPickerBuilder(contextOrThrow) { options1, _, _, _ ->
            // Wait briefly, then switch to the picked stage on the main thread
            GlobalScope.launch(Dispatchers.Default) {
                delay(350L)
                GlobalScope.launch(Dispatchers.Main) {
                    if (isAdded) {
                        updateStage(options1)
                    }
                }
            }
        }
        // The custom layout supplies its own submit and cancel buttons, which bindPickerButtons
        // wires to the picker.
        pickerBuilder.setLayoutRes(R.layout.view_league_ball, ::bindPickerButtons)
        pickerBuilder.setSelectOptions(0, 0, 0)
        pickerBuilder.setLineSpacingMultiplier(2.5f)
        pickerBuilder.setTextColorCenter(ContextCompat.getColor(contextOrThrow!!, R.color.colorTitle))
        pickerView = pickerBuilder.build()
        pickerView?.setPicker(stageNames)
        // setPicker must run before this call, so the wheel opens on the stage currently shown
        // rather than on the 0 set in the builder.
        pickerView?.setSelectOptions(currentStageIndex)
        pickerView?.show()
    }
}

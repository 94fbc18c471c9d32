/*
 * Shows a basketball league's points table, optionally split into stages that the user steps
 * through with previous/next buttons or picks from a wheel picker. fetchData asks the view model
 * for the stage list of the current season and league. When pointsDetailLiveData delivers stages,
 * the first one is selected, and each selection calls getBasketballPoint with that stage's code.
 * An empty stage list instead loads points with a null code and hides the stage bar. The resulting
 * rows arrive on pointsLiveData and replace the contents of the list backing the adapter.
 */
package com.prinorix.bola.module_matches.view.fragment.league.bastketball

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.BasketballPointListBean
import app.ranking.bean.BasketballPointScopeBean
import com.tellavan.bola.R
import app.view.IconHelper
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.PointsBasketballAdapter
import com.prinorix.bola.module_matches.vm.league.basketball.BPointsListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter

class BPointsListFragment :
    ViewModelFragment<BPointsListViewModel>() {
    /**
     * League and season ids sent with every stage request; they start at 0 and are overwritten
     * from the fragment arguments or by setSeasonId.
     */
    private var leagueId: Long = 0
    private var seasonId: Long = 0

    /**
     * Position in stages of the stage being shown; previous/next move it by one, and updateStage
     * only commits an index below stages.size.
     */
    private var currentIndex: Int = 0
    /**
     * Built on first use in showStageList and then reused, so its options are the stageNames
     * present when the picker was first opened.
     */
    private var pickerView: com.bigkoo.pickerview.view.OptionsPickerView<String>? = null

    private var stageLayout: RelativeLayout? = null
    private var stageLine: View? = null
    private var previousView: TextView? = null
    private var nextView: TextView? = null
    private var stageTextView: TextView? = null
    private var pointsRecyclerView: RecyclerView? = null

    /**
     * Backing list handed to the adapter; the observer clears and refills it in place rather than
     * replacing it, so the adapter keeps reading the same list.
     */
    private var points = arrayListOf<BasketballPointListBean>()
    /**
     * stages and stageNames stay parallel: stageNames[i] is stages[i].desc, so picker row i maps
     * to stages[i].
     */
    private val stages = arrayListOf<BasketballPointScopeBean>()
    private val stageNames = arrayListOf<String>()
    private var pointsAdapter: MultiTypeAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_point_basketball_list
    }

    override fun initView() {
        // The stage bar stays hidden until a stage list arrives and turns out to be non-empty.
        stageLayout?.visibility = View.GONE
        pointsAdapter = MultiTypeAdapter(points).also {
            it.register(BasketballPointListBean::class.java, PointsBasketballAdapter(null))
        }
        pointsRecyclerView?.adapter = pointsAdapter
        // Bundle.getLong returns 0 for a missing key, so the fallback to the current field value
        // only applies when there are no arguments at all.
        leagueId = arguments?.getLong("league_id") ?: leagueId
        seasonId = arguments?.getLong("season_id") ?: seasonId
        fetchData()
    }

    override fun fetchData() {
        // Only requests the stage list; points are fetched later, from the pointsDetailLiveData
        // observer, once the stage to use is known.
        viewModel?.getSeasonId(seasonId, leagueId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        stageLayout = rootView?.findViewById(R.id.point_stage_layout)
        stageLine = rootView?.findViewById(R.id.point_stage_line)
        previousView = rootView?.findViewById(R.id.point_tv_previous)
        stageTextView = rootView?.findViewById(R.id.point_tv_stage)
        nextView = rootView?.findViewById(R.id.point_tv_next)

        pointsRecyclerView = rootView?.findViewById(R.id.point_rv)
        stateLayout = rootView?.findViewById<LinearLayout>(R.id.error_layout)
        isShowEmpty = true
    }

    override fun initListener() {
        stageTextView?.setOnClickListener {
            showStageList()
        }
        previousView?.setOnClickListener {
            // The index is changed before updateStage checks it; updateStage makes this button
            // non-clickable when the first stage is shown.
            currentIndex--
            updateStage(currentIndex)
        }
        nextView?.setOnClickListener {
            currentIndex++
            updateStage(currentIndex)
        }
        // A non-empty stage list resets the selection to stage 0, which also sends the first
        // points request for that stage.
        viewModel?.pointsDetailLiveData?.observe(viewLifecycleOwner, Observer { profiles ->
            if (profiles != null && profiles.isNotEmpty()) {
                stageLayout?.visibility = View.VISIBLE
                stageLine?.visibility = View.VISIBLE
                stages.clear()
                stages.addAll(profiles)
                stageNames.clear()
                stages.forEach { stage ->
                    stageNames.add(stage.desc)
                }
                //选择默认
                updateStage(0)
            } else {
                // Without stages the table is loaded unscoped, with null as the stage code.
                viewModel?.getBasketballPoint(null)
                stageLayout?.visibility = View.GONE
                stageLine?.visibility = View.GONE
            }
        })
        viewModel?.pointsLiveData?.observe(viewLifecycleOwner, Observer { points ->
            this.points.clear()
            // A null or empty result still clears the old rows, so the table empties instead of
            // keeping the previous stage's rows.
            if (points != null && points.size > 0) {
                this.points.addAll(points)
            }
            pointsAdapter?.notifyDataSetChanged()
        })
    }

    /**
     * Switches season from outside; the stage list is requested again and, once it arrives, the
     * selection returns to stage 0.
     */
    fun setSeasonId(seasonId: Long) {
        this.seasonId = seasonId
        fetchData()
    }

    private fun showStageList() {
        if (pickerView == null) {
            // options1 is the chosen row index in stageNames, which is the same index in stages.
            pickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(contextOrThrow) { options1, _, _, _ ->
                // switch the stage after a short delay, back on the main thread
                GlobalScope.launch(Dispatchers.Default) {
                    // Waits 350 ms on a background dispatcher, then posts to Main; the isAdded
                    // check skips the update if the fragment was detached during the wait.
                    delay(350)
                    GlobalScope.launch(Dispatchers.Main) {
                        if (isAdded) {
                            updateStage(options1)
                        }
                    }
                }
            }
                .setLayoutRes(R.layout.view_league_ball) { view ->
                    val submitBtn: TextView? = view?.findViewById(R.id.btnSubmit)
                    val cancelBtn: TextView? = view?.findViewById(R.id.btnCancel)
                    submitBtn?.setOnClickListener {
                        // returnData fires the selection callback above with the current picker
                        // position before the dialog closes; cancel only dismisses it.
                        pickerView?.returnData()
                        pickerView?.dismiss()
                    }
                    cancelBtn?.setOnClickListener { pickerView?.dismiss() }
                }.setSelectOptions(0, 0, 0)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(ContextCompat.getColor(contextOrThrow!!, R.color.colorTitle)).build()
            pickerView?.setPicker(stageNames)
        }
        pickerView?.show()
    }

    private fun updateStage(index: Int) {
        // An index that is not below stages.size leaves the stage, text and request untouched, but
        // the buttons below are still restyled from currentIndex.
        if (index < stages.size) {
            currentIndex = index
            stageTextView?.text = stages[index].desc
            viewModel?.getBasketballPoint(stages[index].code)
        }
        previousView?.apply {
            // Example with 3 stages: at index 0, previous is greyed and not clickable while next
            // is active (1 < 3); at index 2, next is greyed because 3 is not below 3.
            isClickable = if (currentIndex - 1 >= 0) {
                IconHelper.setLeftIcon(contextOrThrow!!, previousView!!, R.drawable.ic_point_previous)
                previousView?.setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorSubTitle))
                true
            } else {
                IconHelper.setLeftIcon(contextOrThrow!!, previousView!!, R.drawable.ic_point_previous_n)
                previousView?.setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorContent))
                false
            }
        }
        nextView?.apply {
            isClickable = if (currentIndex + 1 < stages.size) {
                IconHelper.setRightIcon(contextOrThrow!!, nextView!!, R.drawable.ic_point_next)
                nextView?.setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorSubTitle))
                true
            } else {
                IconHelper.setRightIcon(contextOrThrow!!, nextView!!, R.drawable.ic_point_next_n)
                nextView?.setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorContent))
                false
            }
        }
    }
}

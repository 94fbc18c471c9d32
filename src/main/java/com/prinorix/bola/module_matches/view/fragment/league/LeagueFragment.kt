/*
 * Base fragment for a league page that shows a tab pager and lets the user switch seasons with a
 * wheel picker. `initData` finds the tab layout and the pager. `initView` then dereferences both
 * with `!!`, so it depends on `initData` having run first. `visibleToUser` asks the view model for
 * the season list the first time the page is seen. Each list the view model emits selects the
 * first season. Every season choice stores the season and sub-cup ids, sends the season name to
 * the hosting activity's title, and calls the subclass's `refreshMatchList`. `createArguments`
 * packs the current ids into a `Bundle` for child fragments.
 */
package com.prinorix.bola.module_matches.view.fragment.league

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.ranking.bean.LeagueSeasonBean
import com.prinorix.bola.module_base.bean.TabPage
import com.tellavan.bola.R
import h.f.a.j.o.model.TabItem
import com.prinorix.bola.lib_tools.tablayout.LTabLayout
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.activity.LeagueMatchActivity
import com.prinorix.bola.module_matches.view.adapter.LeagueMatchFragmentAdapter
import com.prinorix.bola.module_matches.vm.league.LeagueMatchTabViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base fragment of a league page: season picker and tab pager.
 */
abstract class LeagueFragment<VM: Any>: ViewModelFragment<LeagueMatchTabViewModel>() {
    /**
     * Read from the "league_id" argument in `visibleToUser`; it stays 0 until then.
     */
    protected var leagueId: Long = 0
    protected var seasonId: Long = 0
    /**
     * Null when no season is selected, and also when the selected season's `subCupLeagueId` is
     * null.
     */
    protected var subCupLeagueId: Long? = null

    protected var matchItems = arrayListOf<TabItem>()
    /**
     * Pages shown by the pager; the tab at position i shows `tabTitles[i].title`. `visibleToUser`
     * treats an empty list as "season list not loaded yet".
     */
    protected val tabTitles = arrayListOf<TabPage>()
    /**
     * Kept index-aligned with `seasons`, so picker row i maps to `seasons[i]`.
     */
    private var seasonNames: ArrayList<String> = arrayListOf()
    private var seasons: ArrayList<LeagueSeasonBean> = arrayListOf()
    private var picker: OptionsPickerView<String>? = null
    /**
     * Can point past the end after a shorter season list arrives; `showSeasonPicker` and
     * `visibleToUser` both guard against that.
     */
    private var selectedIndex = 0

    protected var viewPager: ViewPager2? = null
    protected var tabLayout: LTabLayout? = null
    protected var adapter: LeagueMatchFragmentAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_matches
    }

    override fun initView() {
        adapter = LeagueMatchFragmentAdapter(this@LeagueFragment, tabTitles)
        viewPager?.visibility = View.VISIBLE
        viewPager?.adapter = adapter
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position].title
        }.attach()
        // `ViewPager2` keeps up to four pages on each side of the current one alive, so nearby
        // tabs are not rebuilt when swiping.
        viewPager?.offscreenPageLimit = 4
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabLayout = rootView?.findViewById(R.id.matches_tab)
        viewPager = rootView?.findViewById(R.id.matches_vp)
    }

    override fun initListener() {
        // Each emission replaces all season data and forces the first season. A reload therefore
        // drops an earlier choice. An empty list still calls `selectSeason(0)`, which clears the
        // title and resets the ids.
        viewModel?.seasonList?.observe(viewLifecycleOwner) { newData: ArrayList<LeagueSeasonBean> ->
            seasons.clear()
            seasonNames.clear()
            if (newData.isNotEmpty()) {
                seasons.addAll(newData)
            }
            for (i in seasons.indices) {
                seasonNames.add(seasons[i].season)
            }
            selectSeason(0)
        }
        // The emitted value is ignored; every change simply calls `onFollowChanged`.
        viewModel?.tabVisible?.observe(viewLifecycleOwner) { isSubscribe: Boolean? ->
            onFollowChanged()
        }
    }

    override fun fetchData() {
    }

    /**
     * Called after each season change, when `seasonId` and `subCupLeagueId` already hold the new
     * values.
     */
    abstract fun refreshMatchList()

    abstract fun getGameType(): Int

    protected abstract fun onFollowChanged()

    /**
     * Does nothing while no seasons are loaded; otherwise it builds a new picker on every call.
     */
    fun showSeasonPicker() {
        if (seasonNames.isNotEmpty()) {
            if (selectedIndex >= seasonNames.size) {
                selectedIndex = 0
            }
            // Only the first wheel column is used; its index picks the season.
            picker = OptionsPickerBuilder(
                requireContextOrThrow()
            ) { index1: Int, index2: Int, index3: Int, v: View? ->
                selectSeason(
                    index1
                )
            }
                .setLayoutRes(R.layout.view_league_ball) {
                    // The custom layout's own buttons drive the picker: submit hands the wheel
                    // position to the selection callback above through `returnData`, then closes
                    // the picker.
                    val btnSubmit = it?.findViewById<TextView>(R.id.btnSubmit)
                    val btnCancel = it?.findViewById<TextView>(R.id.btnCancel)
                    btnSubmit?.setOnClickListener {
                        picker?.returnData()
                        picker?.dismiss()
                    }
                    btnCancel?.setOnClickListener {
                        picker?.dismiss()
                    }
                }
                .setSelectOptions(0, 0,0)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(ContextCompat.getColor(requireContextOrThrow(), R.color.colorTitle))
                .build()
            // Opens the wheel on the current season instead of the 0 given to the builder.
            picker?.setSelectOptions(selectedIndex)
            picker?.setPicker(seasonNames)
            picker?.show()
        }
    }

    /**
     * Example: with three seasons, `pos` 1 takes the ids and title from `seasons[1]`; `pos` 0 with
     * no seasons takes the else branch.
     */
    private fun selectSeason(pos: Int) {
        this.selectedIndex = pos
        if (pos < seasons.size) {
            this.subCupLeagueId = seasons[pos].subCupLeagueId
            updateTitle(seasons[pos].season)
            seasonId = seasons[pos].seasonId
        } else {
            updateTitle("")
            this.subCupLeagueId = null
            seasonId = 0
        }
        refreshMatchList()
    }

    /**
     * If the host activity is not a `LeagueMatchActivity`, the failed cast is caught and only
     * logged, so the title is not set.
     */
    private fun updateTitle(text: String?) {
        try {
            if (activity != null) {
                (activity as LeagueMatchActivity).setTimeText(text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * `getLong` returns 0 for a missing key; `leagueId` only keeps its old value when `arguments`
     * itself is null.
     */
    fun visibleToUser() {
        if (tabTitles.size == 0) {
            val data = arguments
            leagueId = data?.getLong("league_id") ?: leagueId
            if (viewModel != null) {
                viewModel?.loadSeasonList(getGameType(), leagueId)
            } else {
                // View model not attached yet: load again after a short delay
                GlobalScope.launch(Dispatchers.Main) {
                    showLoading()
                    delay(300)
                    viewModel?.loadSeasonList(getGameType(), leagueId)
                    hideLoading()
                }
            }
        } else {
            // Example: `selectedIndex` 2 with two seasons shows `seasons[0]`; with no seasons the
            // title is set to null.
            updateTitle(if (seasons.isNotEmpty()) if (selectedIndex < seasons.size) {
                seasons[selectedIndex].season
            } else {
                seasons[0].season
            } else null)
        }
    }

    /**
     * Captures the ids at call time, so child tabs built before a season is chosen get `seasonId`
     * 0.
     */
    protected fun createArguments(gameId: Int): Bundle {
        val args = Bundle()
        args.putLong("league_id", leagueId)
        args.putLong("season_id", seasonId)
        // A null sub-cup league is written as 0, and the receiving fragment reads 0 back as null.
        args.putLong("sub_cup_league_id", subCupLeagueId ?: 0)
        args.putInt("game_id", gameId)
        return args
    }
}

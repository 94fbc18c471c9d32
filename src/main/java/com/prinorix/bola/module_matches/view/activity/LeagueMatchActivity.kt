/*
 * Shows one sport's league matches as tabbed pages in a ViewPager2, with a picker that switches
 * between football and basketball. onCreate injects matchID from the intent, initData finds the
 * views, initViews builds the pager and requests tabs from the view model, and initListener wires
 * clicks and LiveData observers. All tab changes go through the shared tabs list, which backs both
 * the adapter and the tab titles, and each change is followed by an adapter notify call. Switching
 * sport clears the tabs and asks the view model for the new type's tabs, which arrive through the
 * same observers.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.prinorix.bola.module_base.bean.TabPage
import app.ranking.bean.LeagueTabBean
import com.tellavan.bola.R
import app.ui.click.DebouncedClickListener
import com.prinorix.bola.lib_tools.tablayout.LTabLayout
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_float.FloatActivity
import com.prinorix.bola.module_matches.view.adapter.LeagueMatchAdapter
import com.prinorix.bola.module_matches.view.fragment.league.LeagueFragment
import com.prinorix.bola.module_matches.vm.league.LeagueMatchViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class LeagueMatchActivity : FloatActivity<LeagueMatchViewModel>() {
    /**
     * Built on the first title tap, then reused for later taps.
     */
    private var pickerView: OptionsPickerView<String>? = null
    private var backBtn: ImageButton? = null
    private var filterBtn: ImageButton? = null
    private var sportTv: TextView? = null
    private var leagueTv: TextView? = null
    private var tabLayout: LTabLayout? = null
    private var viewPager: ViewPager2? = null
    private var pagerAdapter: LeagueMatchAdapter? = null
    /**
     * Holds the last non-empty league list, which is handed to the view model when a league id
     * arrives on the bus.
     */
    private var leaguesList = arrayListOf<LeagueTabBean>()
    /**
     * Indices into this list are checked against its size before use, because pager callbacks and
     * view model positions can run ahead of it.
     */
    private val tabs = arrayListOf<TabPage>()

    // 101 = football, 102 = basketball; injected from the "game_id" extra
    @JvmField
    var matchID: Int = 101
    /**
     * Picker row 0 is football and row 1 is basketball, set in initViews, and the picked row
     * indexes this list.
     */
    private var sportName = arrayListOf<String>()

    private fun openScreening(v: View?) {
        ARouter.getInstance().build("/matches/screening").withInt("game_id", matchID).navigation(this)
    }

    private fun onTitleClick(v: View?) {
        showLeaguePicker()
    }

    private fun onTimeClick(v: View?) {
        refreshCurrentFragment()
    }

    private fun updateLeagues(leagues: ArrayList<LeagueTabBean>?) {
        // A null or empty emission keeps the previous leagues.
        if (leagues.isNullOrEmpty()) return
        leaguesList.clear()
        leaguesList.addAll(leagues)
    }

    private fun filterByLeague(id: Long) {
        mViewModel?.selectTab(id, leaguesList)
    }

    private fun selectTab(selected: Int) {
        // Out-of-range positions are ignored: for example, selected 5 with 3 tabs does nothing.
        if (selected < tabs.size) viewPager?.currentItem = selected
    }

    private fun setTabs(data: ArrayList<TabPage>?) {
        if (data.isNullOrEmpty()) return
        // This appends rather than replaces, so a fresh set relies on clearTabs having emptied the
        // list, as selectLeague does.
        tabs.addAll(data)
        pagerAdapter?.notifyDataSetChanged()
        // The page already on screen is told it is visible without waiting for a page change.
        refreshFragment(viewPager?.currentItem ?: 0)
    }

    private fun appendTabs(data: ArrayList<TabPage>?) {
        if (data.isNullOrEmpty()) return
        // With 4 tabs and 2 extras, the adapter gets range (4, 2), so the existing pages are not
        // rebound.
        val start = tabs.size
        tabs.addAll(data)
        pagerAdapter?.notifyItemRangeInserted(start, data.size)
    }

    private fun bindTabTitle(t: TabLayout.Tab, position: Int) {
        t.text = tabs[position].title
    }

    private fun onLeagueSelected(o1: Int, o2: Int, o3: Int, v: View?) {
        // Only the first column is read, because sportName is the picker's single list.
        if (o1 < sportName.size)
            selectLeague(o1)
    }

    private fun bindPickerView(view: View?) {
        val btnSubmit = view?.findViewById<TextView?>(R.id.btnSubmit)
        val btnCancel = view?.findViewById<TextView?>(R.id.btnCancel)
        // These buttons come from the custom layout; returnData passes the current row to the
        // builder's listener, which is onLeagueSelected.
        btnSubmit?.setOnClickListener { onPickerConfirm(it) }
        btnCancel?.setOnClickListener { onPickerCancel(it) }
    }

    private fun onPickerConfirm(v: View?) {
        pickerView?.returnData()
        pickerView?.dismiss()
    }

    private fun onPickerCancel(v: View?) {
        pickerView?.dismiss()
    }

    private fun onPageChanged(position: Int) {
        refreshFragment(position)
    }

    private fun refreshFragment(position: Int) {
        // Pages that are not a LeagueFragment get no visibility call.
        if (position < tabs.size && tabs[position].fragment is LeagueFragment<*>) {
            (tabs[position].fragment as LeagueFragment<*>).visibleToUser()
        }
    }

    private fun selectLeague(id: Int) {
        sportTv?.text = sportName[id]
        val oldId = matchID
        // The sport is matched by its displayed string, and any unmatched name falls back to 101.
        // Picking row 1 sets 102.
        matchID = when (sportName[id]) {
            getString(R.string.football) -> 101
            getString(R.string.basketball) -> 102
            else -> 101
        }
        // Picking the sport already shown does nothing. A change empties the tabs first, so the
        // reloaded tabs do not stack on the old ones.
        if (oldId != matchID) {
            clearTabs()
            mViewModel?.checkBallType(matchID)
        }
    }

    override fun onRetry() {
        mViewModel?.loadTabList(matchID)
    }

    fun setTimeText(timeStamp: String?) {
        // A null timestamp hides the time label instead of showing empty text.
        if (timeStamp == null) {
            leagueTv?.visibility = View.GONE
        } else {
            leagueTv?.text = timeStamp
            leagueTv?.visibility = View.VISIBLE
        }
    }

    private fun setupViewPager() {
        pagerAdapter = LeagueMatchAdapter(this, tabs)
        viewPager?.visibility = View.VISIBLE
        viewPager?.adapter = pagerAdapter
        // The !! calls throw if initData has not found both views yet. Titles are read from tabs
        // at the position the mediator asks for.
        TabLayoutMediator(
            tabLayout!!,
            viewPager!!,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(t: TabLayout.Tab, position: Int) {
                    bindTabTitle(
                        t,
                        position
                    )
                }
            }).attach()
        // Keeps up to three pages on each side of the current one alive.
        viewPager?.offscreenPageLimit = 3
    }

    override fun getLayoutId(): Int = R.layout.activity_league_matches

    override fun initViews() {
        sportName.apply {
            add(getString(R.string.football))
            add(getString(R.string.basketball))
        }
        setupViewPager()
        // The title follows the injected matchID; any value other than 101 shows basketball.
        sportTv?.text = getSelectedName()
        mViewModel?.loadTabList(matchID)
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabLayout = findViewById(R.id.matches_tab)
        viewPager = findViewById(R.id.matches_vp)
        backBtn = findViewById(R.id.matches_ib_back)
        filterBtn = findViewById(R.id.matches_ib_screening)
        sportTv = findViewById(R.id.matches_tv_title)
        leagueTv = findViewById(R.id.matches_tv_time)
        setEmptyLayout(findViewById(R.id.error_layout))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so matchID already holds the extra when the base
        // class starts its setup.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        backBtn?.setOnClickListener( object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
               onBackPressed()
            }
        })
        filterBtn?.setOnClickListener { openScreening(it) }
        sportTv?.setOnClickListener { onTitleClick(it) }
        leagueTv?.setOnClickListener { onTimeClick(it) }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChanged(position)
            }
        })

        mViewModel?.leagues?.observe(this, Observer { updateLeagues(it) })
        // League ids from other screens arrive on this app-wide key.
        TLiveData.getOrCreate<Long>("select_league_tab").observe(this, Observer { filterByLeague(it) })
        mViewModel?.selectedTab?.observe(this, Observer { selectTab(it) })
        mViewModel?.tabs?.observe(this, Observer { setTabs(it) })
        mViewModel?.extraTabs?.observe(this, Observer { appendTabs(it) })
    }

    private fun clearTabs() {
        // An empty list skips the notify; removeAllTabs also clears the tab strip's existing tabs.
        if (tabs.size > 0) {
            tabs.clear()
            tabLayout?.removeAllTabs()
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    private fun showLeaguePicker() {
        if (pickerView == null) {
            // Options start on row 0 regardless of the current sport.
            pickerView = OptionsPickerBuilder(requireContext()) { o1, o2, o3, v ->
                onLeagueSelected(o1, o2, o3, v)
            }.setLayoutRes(R.layout.view_league_ball) { view -> bindPickerView(view) }
                .setSelectOptions(0, 0, 0)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.colorTitle)).build()
            pickerView?.setPicker(sportName)
        }
        pickerView?.show()
    }

    override fun onFloatEmpty() {}

    private fun getSelectedName(): String {
        return when (matchID) {
            101 -> getString(R.string.football)
            102 -> getString(R.string.basketball)
            else -> getString(R.string.basketball)
        }
    }

    private fun refreshCurrentFragment() {
        val current = viewPager?.currentItem ?: 0
        // A tap on the time label opens the season picker of the current page, if that page is a
        // LeagueFragment.
        if (current < tabs.size && tabs[current].fragment is LeagueFragment<*>) {
            (tabs[current].fragment as LeagueFragment<*>).showSeasonPicker()
        }
    }
}

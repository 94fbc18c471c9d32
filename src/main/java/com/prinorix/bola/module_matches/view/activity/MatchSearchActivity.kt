/*
 * Search screen for leagues. Each edit of the search box trims the text, gives it to both the row
 * binder and the view model as the keyword, and resets paging. The same edit toggles the clear
 * button and refresh/load-more. Results arrive through the view model's leagueList LiveData in
 * updateResults, which replaces the list on the first page and appends on later ones. Choosing a
 * row posts its leagueId to the shared "select_league_tab" TLiveData and closes the screen.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.MatchSearchBinder
import com.prinorix.bola.module_matches.vm.MatchSearchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ranking.bean.LeagueSearchBean
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import com.alibaba.android.arouter.launcher.ARouter
import me.drakeet.multitype.MultiTypeAdapter

class MatchSearchActivity : ViewModelActivity<MatchSearchViewModel>() {

    /**
     * All four views are assigned in initData; initViews reads mRecyclerView, so it fails if run
     * before initData.
     */
    private lateinit var mBackView: ImageButton
    private lateinit var mImgClear: ImageView
    private lateinit var mSearchEditText: EditText
    private lateinit var mRecyclerView: RecyclerView

    private var adapter: MultiTypeAdapter? = null
    private val searchResults: ArrayList<LeagueSearchBean> = ArrayList()

    /**
     * Lazy, so the binder is built on first use, either when initViews registers it or on the
     * first keystroke.
     */
    private val binder: MatchSearchBinder by lazy {
        MatchSearchBinder(LeagueSelectListener(this))
    }

    @JvmField
    var gameId = 101

    override fun getLayoutId(): Int {
        return R.layout.activity_match_search
    }

    override fun initListener() {
        viewModel?.let { viewModel ->
            viewModel.leagueList?.observe(this, Observer { it ->
                updateResults(it)
            })
        }
    }

    override fun initViews() {
        // The injected gameId reaches the view model as sportId before any search runs.
        viewModel?.sportId = gameId
        setStatusBarColor2(R.color.white)
        adapter = MultiTypeAdapter(searchResults)

        adapter?.register(LeagueSearchBean::class.java, binder)

        mRecyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBackView = findViewById(R.id.title_ib_back)
        mBackView.setOnClickListener(View.OnClickListener { view: View -> this.onBackClick(view) })
        mImgClear = findViewById(R.id.img_clear)
        mImgClear.setOnClickListener(View.OnClickListener { view: View -> this.onClearClick(view) })

        mSearchEditText = findViewById(R.id.etv_search)
        mSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString().trim()
                // The binder and the query receive the same trimmed text.
                binder.keyword = text
                viewModel?.keyword = text
                // Resetting makes the next result count as a first page, so it replaces the old
                // results instead of being appended.
                viewModel?.resetPage()
                // Whitespace-only input trims to empty and is handled like a cleared box.
                if (TextUtils.isEmpty(text)) {
                    mImgClear.visibility = View.GONE
                    refreshLayout?.setEnableLoadMore(false)
                    refreshLayout?.setEnableRefresh(false)
                } else {
                    refreshLayout?.setEnableLoadMore(true)
                    refreshLayout?.setEnableRefresh(true)
                    mImgClear.visibility = View.VISIBLE
                }
            }

        })
        mSearchEditText.requestFocus()

        // The refresh layout starts with load-more and refresh off, matching the empty search box.
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(false)

        mRecyclerView = findViewById(R.id.recycle_view)

        // emptyLayout and refreshLayout are fields inherited from the base activity.
        emptyLayout = findViewById<LinearLayout>(R.id.error_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onClearClick(view: View) {
        // Setting empty text fires afterTextChanged, which hides this button and disables refresh
        // and load-more.
        mSearchEditText.setText("")
    }

    /**
     * On the first page the list replaces the results and must be non-null. On later pages the
     * list is appended, and a null or empty page turns load-more and refresh off.
     */
    private fun updateResults(list: ArrayList<LeagueSearchBean>?) {

        // With no view model, the result takes the append branch.
        if (viewModel != null && viewModel!!.isFirstPage()) {
            searchResults.clear()
            searchResults.addAll(list!!)
            adapter?.notifyDataSetChanged()
            // An empty first page disables paging; a non-empty one keeps the state
            // afterTextChanged set.
            if (list.isEmpty()) {
                refreshLayout?.setEnableLoadMore(false)
                refreshLayout?.setEnableRefresh(false)
            }
        } else {
            if (!list.isNullOrEmpty()) {
                val oldSize = searchResults.size
                searchResults.addAll(list)
                // With 20 results and a page of 10, rows 20 to 29 are reported as inserted.
                adapter?.notifyItemRangeInserted(oldSize, list.size)
            } else {
                refreshLayout?.setEnableLoadMore(false)
                refreshLayout?.setEnableRefresh(false)
            }
        }
    }

    internal inner class LeagueSelectListener(private val activity: MatchSearchActivity) :
        IndexedCallback<LeagueSearchBean> {
        override fun onItem(position: Int, data: LeagueSearchBean) {
            // The value is posted asynchronously under the shared key, and the screen closes right
            // after, so whatever observes "select_league_tab" receives the id.
            TLiveData.getOrCreate<Long>("select_league_tab").postValue(data.leagueId)
            activity.onBackPressed()
        }
    }

    override fun useTranslucentStatusBar(): Boolean {
        return false
    }
}

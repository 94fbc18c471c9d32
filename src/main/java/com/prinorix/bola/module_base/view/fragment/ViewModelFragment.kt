/*
 * Base fragment that creates its ViewModel from the subclass's type argument and turns the
 * ViewModel's LiveData into UI updates. onCreate builds the ViewModel, onActivityCreated finds the
 * state views and subscribes observers, and onResume or a visibility change triggers a single
 * first fetchData while the fragment is visible. Pull to refresh and load more call the
 * ViewModel's paging methods, and emitted state strings pick a tip text, icon and button in the
 * state layout. Errors become toasts, and loading flags show or hide a loader.
 */
package com.prinorix.bola.module_base.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.tellavan.bola.R.color as ColorRes
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import app.res.StringIds
import app.util.ToastUtil
import app.view.IconHelper
import com.prinorix.bola.module_base.vm.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.reflect.ParameterizedType
import unnamed.BaseFragment

abstract class ViewModelFragment<VM : BaseViewModel> : BaseFragment() {

    /**
     * Null until onCreate runs.
     */
    var viewModel: VM? = null

    /**
     * Set by setUserVisibleHint; tryLoad fetches only while it is true.
     */
    open var userVisible = false

    val isUserVisible get() = userVisible

    open var refreshLayout: SmartRefreshLayout? = null

    open var stateLayout: LinearLayout? = null

    open var tipsView: TextView? = null

    open var refreshView: TextView? = null

    /**
     * Chooses between the two no-data looks in handleState.
     */
    open var showEmpty = false

    /**
     * One-shot flag: load clears it, so later visibility changes do not fetch again, while reload
     * ignores it.
     */
    open var needLoad = true

    /**
     * Renamed on the JVM so it does not clash with the setter generated for the refreshLayout
     * property.
     */
    @JvmName("applyRefreshLayout") fun setRefreshLayout(layout: SmartRefreshLayout?) { refreshLayout = layout }

    @JvmName("applyStateLayout") fun setStateLayout(layout: LinearLayout?) { stateLayout = layout }

    @JvmName("applyShowEmpty") fun setShowEmpty(show: Boolean) { showEmpty = show }

    /**
     * Another name for showEmpty, reading and writing the same field.
     */
    var isShowEmpty: Boolean @JvmName("isShowEmptyValue") get() = showEmpty @JvmName("applyIsShowEmpty") set(value) { showEmpty = value }

    // Resolves the ViewModel class from the subclass's type argument
    @Suppress("UNCHECKED_CAST")
    fun getViewModelClass()= ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<VM>

    open fun load() {
        // A missing ViewModel leaves needLoad true, so a later call can still fetch.
        if (needLoad && viewModel != null) {
            needLoad = false
            fetchData()
        }
    }

    open fun reload() {
        fetchData()
    }

    open fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout?.setEnableRefresh(enabled)
    }

    private fun tryLoad() {
        // Runs from onResume and from visibility changes once the view exists, so the first fetch
        // waits until the fragment is both created and visible.
        if (userVisible) {
            load()
        }
    }

    abstract fun fetchData()

    open fun showTips(tips: String, icon: Int?) {
        val view = tipsView
        // With no tips view nothing changes, and a null icon updates only the text.
        if (view != null) {
            view.text = tips
            if (icon != null) {
                IconHelper.setIcon(contextOrThrow, view, icon)
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    fun bindViewModel() {

        // Refresh restarts paging and load more advances it, and the emptyState and noNetwork
        // observers end the spinners.
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.resetPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel?.nextPage()
            }
        })

        // Observers use the fragment's view lifecycle as owner. The values of emptyState and
        // noNetwork are never read; any emission just ends refresh or load-more.
        viewModel?.emptyState?.observe(viewLifecycleOwner, {
            onRefreshDone(it)
        })

        viewModel?.noNetwork?.observe(viewLifecycleOwner, {
            onLoadMoreDone(it)
        })

        viewModel?.errorMessage?.observe(viewLifecycleOwner, {
            onMessage(it)
        })

        viewModel?.loading?.observe(viewLifecycleOwner, {
            onLoadingChanged(it)
        })

        viewModel?.message?.observe(viewLifecycleOwner, {
            // Null states are ignored; any other string goes to handleState.
            it?.let(::onStateChanged)
        })
    }


    fun showSignIn() {
        refreshView?.visibility = View.VISIBLE
        refreshView?.text = getString(StringIds.sign_in)
        // The sign-in button calls onRetry, which does nothing unless a subclass overrides it.
        refreshView?.setOnClickListener {
            onRetry()
        }
    }

    open fun onRetry(){

    }

    fun showRetry() {
        refreshView?.visibility = View.VISIBLE
        refreshView?.text = getString(StringIds.click_to_try_again)
        refreshView?.setOnClickListener {
            reload()
        }
    }

    open fun setStateVisible(visible: Boolean) {
        // Showing the layout hides refreshView first, so showRetry or showSignIn must run after
        // this to bring the button back.
        stateLayout?.visibility =
            if (visible) {
                refreshView?.visibility = View.GONE
                View.VISIBLE
            } else View.GONE
    }

    fun handleState(state: String) {
        // For example, "time_out" gets the same tips and retry button as "not_network". An unknown
        // string shows the layout but keeps the previous tips.
        when (state) {
            "not_network" -> {
                setStateVisible(true)
                showTips(
                    contextOrThrow.getString(StringIds.somethingiswrong) + "\n" +
                            contextOrThrow.getString(StringIds.request_failed_please_try_again),
                    IconIds.ic_not_network_icon
                )
                showRetry()
            }
            "not_data" -> {
                // Both branches show the no-data text. Only the empty-data look also paints the
                // layout white.
                if (showEmpty) {
                    setStateVisible(true)
                    stateLayout?.setBackgroundColor(ContextCompat.getColor(contextOrThrow, ColorRes.white))
                    showTips(contextOrThrow.getString(StringIds.no_data), IconIds.ic_not_data_icon)
                } else {
                    setStateVisible(true)
                    showTips(contextOrThrow.getString(StringIds.no_data), IconIds.ic_not_login_icon)
                }
            }
            "login" -> {
                setStateVisible(true)
                showTips(
                    contextOrThrow.getString(StringIds.you_need_to_be_logged_in_to_view_the_following),
                    IconIds.ic_not_login_icon
                )
                showSignIn()
            }
            "match_loading" -> {
                setStateVisible(true)
                showTips(contextOrThrow.getString(StringIds.coming_soon), IconIds.ic_match_loading)
            }
            "match_end" -> {
                setStateVisible(true)
                showTips(contextOrThrow.getString(StringIds.over), IconIds.ic_match_end)
            }
            "not_anchor" -> {
                setStateVisible(true)
                showTips(contextOrThrow.getString(StringIds.coming_soon), IconIds.ic_match_not_anchor)
            }
            "time_out" -> {
                setStateVisible(true)
                showTips(
                    contextOrThrow.getString(StringIds.somethingiswrong) + "\n" +
                            contextOrThrow.getString(StringIds.request_failed_please_try_again),
                    IconIds.ic_not_network_icon
                )
                showRetry()
            }
            "hide_view" -> {
                setStateVisible(false)
            }
            else -> {
                setStateVisible(true)
            }
        }
    }

    /**
     * 下拉刷新完成
     */
    private fun onRefreshDone(emptyState: Boolean?) {
        // Always ends the refresh as a success, whatever emptyState holds.
        refreshLayout?.finishRefresh(true)
    }

    /**
     * 上拉加载更多完成
     */
    private fun onLoadMoreDone(isNoMore: Boolean?) {
        refreshLayout?.finishLoadMore(true)
    }

    private fun onMessage(errorMessage: String?) {
        // Example: "abcd-efghij:klmn" has 16 characters, a dash at index 4 and a colon, so no
        // toast is shown; any other message is toasted.
        errorMessage?.let {
            // Skips messages that look like a yyyy-MM-dd HH:mm timestamp
            if (!(it.length == 16 &&
                        it.indexOf("-") == 4 &&
                        it.contains(":")
                        )
                ) {
                ToastUtil.showToast(contextOrThrow, it)
            }
        }
    }

    private fun onLoadingChanged(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun onStateChanged(state: String) {
        handleState(state)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tip and button views are looked up only if a subclass has already assigned
        // stateLayout.
        if (stateLayout != null) {
            tipsView = rootView?.findViewById(IdRes.page_tv_error_tips)
            refreshView = rootView?.findViewById(IdRes.page_tv_error_refresh)
        }
        // Subscribing here, after the view exists, gives the observers a valid viewLifecycleOwner.
        bindViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment. The subclass's direct superclass must be ViewModelFragment with
        // a concrete class argument; for example, Foo : ViewModelFragment<FooVM> resolves FooVM,
        // and any other shape fails the cast.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
    }

    override fun onResume() {
        super.onResume()
        tryLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // The hint can arrive before the view exists; in that case onResume does the first load.
        if (rootView != null) {
            tryLoad()
        }
    }

}

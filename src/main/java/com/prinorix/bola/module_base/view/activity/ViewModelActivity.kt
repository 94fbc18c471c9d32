/*
 * Binds a BaseViewModel's LiveData to page feedback: the loading dialog, toasts, pull-to-refresh
 * completion and an empty or error layout. The ViewModel class is read from the subclass's generic
 * argument and is created before the base onCreate builds the page. The observers are attached
 * after the subclass has set its layouts. Status strings from the ViewModel, and a lost connection
 * when needsNetworkCheck is true, go through handleStatus, which picks the tip text, the icon and
 * the sign-in or retry button.
 */
package com.prinorix.bola.module_base.view.activity

import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import app.util.ToastUtil
import app.view.IconHelper
import com.tellavan.bola.R
import com.prinorix.bola.module_base.vm.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.reflect.ParameterizedType

abstract class ViewModelActivity<VM : BaseViewModel> : BaseAppCompatActivity() {

    var viewModel: VM? = null
    val mViewModel: VM? get() = viewModel
    @JvmName("viewModelOrNull") fun getViewModel(): VM? = viewModel
    open var refreshLayout: SmartRefreshLayout? = null
    open var emptyLayout: LinearLayout? = null
    open var errorTipsView: TextView? = null
    open var errorRefreshView: TextView? = null
    @JvmName("applyRefreshLayout") fun setRefreshLayout(layout: SmartRefreshLayout?) { refreshLayout = layout }
    @JvmName("applyEmptyLayout") fun setEmptyLayout(layout: LinearLayout?) { emptyLayout = layout }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate because initPage runs the subclass hooks, which may
        // already use viewModel.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        
        super.onCreate(savedInstanceState)
        // The subclass sets emptyLayout during initPage; only after that are the tip and button
        // views looked up.
        if (emptyLayout != null) {
            errorTipsView = findViewById(R.id.page_tv_error_tips)
            errorRefreshView = findViewById(R.id.page_tv_error_refresh)
        }

        // Runs after the page is built, so a refreshLayout set in initViews receives the refresh
        // listener.
        observeViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    fun getViewModelClass(): Class<VM> {
        // Works only when the runtime class directly extends ViewModelActivity with a concrete
        // class as its first type argument; otherwise the cast throws.
        val className = javaClass.genericSuperclass as ParameterizedType
        return className.actualTypeArguments[0] as Class<VM>
    }

    /** Network connectivity and lifecycle hooks */
    open fun needsNetworkCheck(): Boolean {
        return false
    }

    private fun onNetworkChanged(info: NetworkInfo?) {
        // A null info or a disconnected network shows the not_network state; nothing here hides it
        // again when the connection returns.
        if (info == null || !info.isConnected) {
            handleStatus("not_network")
        }
    }

    private fun onToastMessage(it: String?) {
        if (it == null) return
        // 不提示形如时间戳的消息
        if (it.length == 16 && it.indexOf("-") == 4 && it.contains(":")) {
            return
        }
        ToastUtil.showToast(context, it)
    }

    private fun onLoadingChanged(it: Boolean) {
        if (it) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun onFinishRefreshed(it: Boolean?) {
        // Any emission ends the refresh as successful, whatever its value; onFinishLoadMore does
        // the same for load-more.
        refreshLayout?.finishRefresh(true)
    }

    private fun onFinishLoadMore(it: Boolean?) {
        refreshLayout?.finishLoadMore(true)
    }

    /** Error handling and UI wiring */
    private fun onErrorMessage(message: String) {
        handleStatus(message)
    }

    private fun onSignInClicked(v: View) {
        onSignIn()
    }

    open fun onSignIn() {
    }

    private fun onRetryClicked(v: View) {
        onRetry()
    }

    open fun onRetry() {
    }

    open fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout?.setEnableRefresh(enabled)
    }



    open fun showErrorTips(errorTips: String, @DrawableRes icon: Int?) {
        // A null icon leaves the current text icon in place and changes only the text.
        errorTipsView?.apply {
            text = errorTips
            icon?.let { IconHelper.setTextIcon(context, this, it) }
        }
    }

    private fun observeViewModel() {
        if (needsNetworkCheck()) {
            viewModel?.networkLiveData?.observe(this) { onNetworkChanged(it) }
        }

        viewModel?.errorMessage?.observe(this) { onToastMessage(it) }

        viewModel?.loading?.observe(this) { onLoadingChanged(it) }
        // Pulling down resets the ViewModel's paging and pulling up asks for the next page; the
        // observers below call finishRefresh and finishLoadMore.
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.resetPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel?.nextPage()
            }
        })
        viewModel?.emptyState?.observe(this) { onFinishRefreshed(it) }
        viewModel?.noNetwork?.observe(this) { onFinishLoadMore(it) }
        // Null messages are skipped; all others go to handleStatus.
        viewModel?.message?.observe(this) { it?.let(::onErrorMessage) }
    }

    fun showSignInButton() {
        errorRefreshView?.visibility = View.VISIBLE
        errorRefreshView?.text = getString(R.string.sign_in)
        errorRefreshView?.setOnClickListener(this::onSignInClicked)
    }

    fun showRetryButton() {
        errorRefreshView?.visibility = View.VISIBLE
        errorRefreshView?.text = getString(R.string.click_to_try_again)
        errorRefreshView?.setOnClickListener(this::onRetryClicked)
    }

    open fun setContentVisible(show: Boolean) {
        // Showing the layout also hides the action button, so each status that needs the button
        // shows it again afterwards.
        emptyLayout?.visibility = (if (show) {
            errorRefreshView?.visibility = View.GONE
            View.VISIBLE
        } else {
            View.GONE
        })
    }

    fun handleStatus(message: String) {
        // hide_view only hides the layout. Every other message shows it first, and an unknown
        // message shows the layout with the last tip that was set.
        if (message == "hide_view") {
            setContentVisible(false)
            return
        }
        setContentVisible(true)
        when (message) {
            "not_anchor" -> {
                showErrorTips(
                    context.getString(R.string.coming_soon),
                    R.mipmap.ic_match_not_anchor
                )
            }

            "match_loading" -> {
                showErrorTips(
                    context.getString(R.string.coming_soon),
                    R.mipmap.ic_match_loading
                )
            }

            "match_end" -> {
                showErrorTips(context.getString(R.string.over), R.mipmap.ic_match_end)
            }

            "login" -> {
                showErrorTips(
                    context.getString(R.string.you_need_to_be_logged_in_to_view_the_following),
                    R.mipmap.ic_not_login_icon
                )
                // The sign-in button calls onSignIn, which is empty unless a subclass overrides
                // it.
                showSignInButton()
            }

            "not_network", "time_out" -> {
                // not_network and time_out share one tip, two strings joined by a newline, and
                // both show the retry button that calls onRetry.
                showErrorTips(
                    context.getString(R.string.somethingiswrong) + "\n" + context.getString(
                        R.string.request_failed_please_try_again
                    ),
                    R.mipmap.ic_not_network_icon
                )
                showRetryButton()
            }

            "not_data" -> {
                showErrorTips(
                    context.getString(R.string.no_data),
                    R.mipmap.ic_not_login_icon
                )
            }
        }
    }
}

/*
 * Holds the UI state that screens share as LiveData: a loading flag, error or toast text, empty
 * and no-network flags, and a status-message key, along with a page counter that starts at 1.
 * Subclasses call showLoading and hideLoading around their work, then call handleResult after a
 * page request. handleResult uses page to choose between first-page and later-page handling. Every
 * setter uses postValue, so all of them can be called from background coroutines.
 */
package com.prinorix.bola.module_base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.livedata.NetworkLiveData
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel() {

    // 加载状态
    val loading = MutableLiveData<Boolean>()
    // 错误信息
    val errorMessage = MutableLiveData<String?>()
    // 空状态
    val emptyState = MutableLiveData<Boolean?>()
    val noNetwork = MutableLiveData<Boolean?>()
    // 消息
    val message = MutableLiveData<String?>()
    /**
     * toastLiveData, toastMessage and messageLiveData all return the same errorMessage object, so
     * an observer of any of them sees every value.
     */
    val toastLiveData get() = errorMessage
    val toastMessage get() = errorMessage
    fun messageLiveData() = errorMessage

    // 分页属性
    var page = 1
    val currentPage get() = page
    /**
     * The JvmName stops this from clashing on the JVM with setPage, the setter generated for var
     * page.
     */
    @JvmName("applyPage") fun setPage(page: Int) { this.page = page }

    fun setNoNetwork(state :Boolean) {
        noNetwork.postValue(state)
    }

    fun setEmptyState(state :Boolean) {
        emptyState.postValue(state)
    }

    // 首页有数据时隐藏状态视图，否则按状态码提示；非首页只通知结束
    open fun handleResult(statusCode: Int?, size: Int?, message: String?) {
        // On page 1 with size 5, this posts "hide_view". With size 0 or null, it posts a key
        // derived from the status code. emptyState is posted true in both cases. On any later
        // page, only noNetwork is posted true.
        if (isFirstPage()) {
            if (size != null && size != 0) {
                this.message.postValue("hide_view")
            } else {
                postErrorByCode(statusCode, message)
            }
            setEmptyState(true)
        } else {
            setNoNetwork(true)
        }
    }

    fun postErrorByCode(code: Int?, fallbackMessage: String?) {
        // A null code becomes -1. Both -1 and 0 produce "not_data".
        when (code ?: -1) {
            0 -> message.postValue("not_data")
            101 -> message.postValue("not_network")
            102 -> message.postValue("time_out")
            else -> message.postValue("not_data")
        }
    }

    val networkLiveData get() = NetworkLiveData.getInstance()

    // 显示加载状态
    fun showLoading() {
        loading.postValue(true)
    }

    // 隐藏加载状态
    fun hideLoading() {
        loading.postValue(false)
    }
    fun dismissLoading() = hideLoading()
    fun onDataComplete() = hideLoading()
    open fun loadData() {}

    /**
     * resetPage and nextPage change the value that handleResult checks here.
     */
    fun isFirstPage(): Boolean = page == 1
    open fun resetPage() { page = 1 }
    open fun nextPage() { page += 1 }

    // 资源清理
    public override fun onCleared() {
        super.onCleared()
        // 取消所有协程
        viewModelScope.cancel()
    }
}

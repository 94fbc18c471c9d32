/*
 * Loads the paged anchor list for one basketball match on IO and posts each page to LiveData.
 * Callers set the query values with setQueryParams, then call resetPage or nextPage, which move
 * the inherited page counter and reload. When the first page comes back empty, a message key
 * chosen from the match status is posted instead.
 */
package com.prinorix.bola.module_matches.vm.match.basketball

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.response.bean.PagedResponse
import anchor.tag.BallBean
import api.service.impl.MatchDetailApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 篮球比赛主播列表 ViewModel
 *
 * 走 `MatchDetailApiServiceImpl.getAnchorList(...)`，返回分页数据 `PagedResponse<BallBean>`
 */
class BasketballAnchorViewModel : BaseViewModel() {

    /**
     * Observers get each response's data as it is, which may be null; when the request itself
     * returns null, nothing is posted here.
     */
    private val anchorLiveData = MutableLiveData<PagedResponse<BallBean>?>()

    /** 当前运动类型 ID；默认 102 */
    private var sportId: Int = 102
    /** 当前场次开赛时间 */
    private var startTime: Long = 0L
    /** 当前场次状态；用于无数据时的提示文案 */
    private var matchStatus: Int = 0

    override fun resetPage() {
        // The super call runs first so that loadAnchorList reads the updated page value.
        super.resetPage()
        loadAnchorList()
    }

    override fun nextPage() {
        super.nextPage()
        loadAnchorList()
    }

    /**
     * 拉取主播列表
     */
    fun loadAnchorList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the current sportId, startTime and page, so setQueryParams has to run before
            // the first load.
            val response = MatchDetailApiServiceImpl.getInstance().getAnchorList(sportId, startTime, page)
            if (response != null) {
                anchorLiveData.postValue(response.data)
                // 有数据时直接结束，否则在第一页给出提示
                val items = response.data?.listData.orEmpty()
                // A non-empty page ends here; a null response or an empty list falls through to
                // the prompt check.
                if (items.isNotEmpty()) return@launch
            }
            if (isFirstPage()) {
                // Status 3 or 4 posts "match_end" and any other status posts "not_anchor". For
                // example, status 4 with an empty page 1 gives "match_end", and empty later pages
                // post nothing.
                if (matchStatus == 3 || matchStatus == 4) {
                    message?.postValue("match_end")
                } else {
                    message.postValue("not_anchor")
                }
            }
        }
    }

    fun getAnchorLiveData(): MutableLiveData<PagedResponse<BallBean>?> = anchorLiveData

    /**
     * 设置查询参数
     */
    fun setQueryParams(sportId: Int, startTime: Long, matchStatus: Int) {
        // Only stores the values; no load starts until a page call.
        this.sportId = sportId
        this.startTime = startTime
        this.matchStatus = matchStatus
    }
}

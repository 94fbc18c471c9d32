/*
 * Backs a match detail screen: it loads a match by id, trims and labels its live-video sources,
 * refreshes the score, tracks and toggles whether the user follows the match, and ticks a
 * start-time countdown. Every network call runs in viewModelScope on Dispatchers.IO and reports
 * back only through postValue on the LiveData fields, so observers get results on the main thread.
 * getMatchInfo runs dedupeLivevideos, which calls setLiveVideoText, before posting, and then
 * triggers updateScore. The follow calls feed followState.
 */
package com.prinorix.bola.module_matches.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basketball.bean.LiveVideoBean
import app.basketball.bean.MatchInfoBean
import app.crypto.NameFormatter
import app.data.session.AccountManager
import api.service.impl.MatchApiServiceImpl
import api.service.impl.MatchDetailApiServiceImpl
import app.util.DateFormatter
import app.util.LanguageManager
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchDetailViewModel : BaseViewModel() {
    /**
     * Receives either the passed-in date string or a formatted countdown, refreshed once a second
     * by startCountdown.
     */
    val timeText = MutableLiveData<String>()

    /**
     * 赛事数据
     */
    val matchDetail = MutableLiveData<MatchInfoBean?>()

    /**
     * Holds the coroutine of the latest countdown tick. Each tick replaces it with the next one it
     * launches, so this is the job to cancel to stop the countdown.
     */
    var job: Job? = null
        private set

    /**
     * 赛事比分
     */
    val scoreData = MutableLiveData<MatchInfoBean?>()

    /**
     * 关注状态
     */
    val followState = MutableLiveData<Boolean>()

    /**
     * 获取赛事信息
     */
    fun getMatchInfo(seriesId: Long?) {
        // A null id does nothing: no loading indicator and no request.
        seriesId?.let {
            showLoading()
            viewModelScope.launch(Dispatchers.IO) {
                val match = MatchDetailApiServiceImpl.getInstance().getMatchDetail(seriesId)
                // A null response or a non-zero code leaves matchDetail and scoreData unchanged,
                // and hideLoading below still runs either way.
                if (match != null && match.code == 0) {
                    // 使用去重后的直播列表
                    dedupeLivevideos(match.data?.livevideo)
                    // 使用本地化处理获取比赛详情
                    val data = match.data
                    // The live-video list has already been deduplicated and labelled in place, so
                    // the posted data carries the trimmed list; updateScore then makes a second
                    // request for the same id to fill scoreData.
                    NameFormatter.localizeMatchInfo(data)
                    matchDetail.postValue(data)
                    // 更新比分
                    updateScore(seriesId)
                }
                hideLoading()
            }
        }
    }

    /**
     * 检查用户登录状态和比赛关注状态
     * 当开启引导页功能时，只有登录用户才请求关注状态
     * 未登录用户则不请求接口直接显示未关注状态
     * @param seriesId 赛事ID
     */
    fun checkLoginAndFollow(seriesId: Long?) {
        // 检查是否开启引导页功能
        val isGuideEnabled = AccountManager.isGuideEnabled()
        
        // With the guide enabled, a logged-out user gets false without any request; in every other
        // case the follow state comes from the server.
        if (isGuideEnabled) {
            // 开启引导页：只有登录用户才请求关注状态
            if (AccountManager.isLoggedIn()) {
                fetchSeriesAlert(seriesId)
            } else {
                // 未登录用户，直接显示未关注状态
                followState.postValue(false)
            }
        } else {
            // 未开启引导页：直接请求关注状态
            fetchSeriesAlert(seriesId)
        }
    }

    /**
     * 直接获取赛事关注状态
     *
     * @param seriesId 赛事ID
     */
    fun fetchSeriesAlert(seriesId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Asks for page 1 with 10 items filtered by this id. Any returned entry counts as
            // followed, and an empty or missing list counts as not followed; a null response or
            // non-zero code posts nothing.
            val result = MatchDetailApiServiceImpl.getInstance().getSeriesAlertList(1, 10, seriesId.toString())
            if (result?.code == 0) {
                val count = result.data?.listData?.size ?: 0
                val isFollowed = count > 0

                // 更新关注状态
                followState.postValue(isFollowed)
            }
        }
    }

    /**
     * 开启倒计时
     */
    fun startCountdown(startTime: Long, startDateStr: String) {
        job = viewModelScope.launch(Dispatchers.IO) {
            // startTime is in seconds, compared against the current epoch second. Example: a start
            // 3,600 s away gives 3600, which is shown as a countdown; one 90,000 s away exceeds
            // 86,400 and shows startDateStr; a past start also shows startDateStr.
            val itemCountdown = startTime - System.currentTimeMillis() / 1000
            when {
                itemCountdown > 24 * 60 * 60L -> {
                    // 超过1天，显示完整格式日期
                    timeText.postValue(startDateStr)
                }

                itemCountdown >= 0 -> {
                    // 24小时之内，显示倒计时
                    timeText.postValue(DateFormatter.formatCountdown(itemCountdown))
                }

                else -> {
                    // 小于0，显示完整格式日期
                    timeText.postValue(startDateStr)
                }
            }
            // After one second the method calls itself, launching a fresh coroutine stored in job
            // while this one ends, so the text is recomputed each second until the job is
            // cancelled or the scope is cleared.
            delay(1000)
            startCountdown(startTime, startDateStr)
        }
    }

    /**
     * 更新比分
     */
    fun updateScore(seriesId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Requests the same match detail as getMatchInfo but posts only to scoreData; a null
            // response or non-zero code posts nothing.
            MatchDetailApiServiceImpl.getInstance().getMatchDetail(seriesId)?.let {
                if (it.code == 0) {
                    // 使用本地化处理获取比分数据
                    val data = it.data
                    NameFormatter.localizeMatchInfo(data)
                    scoreData.postValue(data)
                }
            }
        }
    }

    /**
     * 添加赛事关注
     */
    fun addMatchAlert(seriesId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchApiServiceImpl.getInstance().addMatchAlert(seriesId)
            // A null result posts nothing, and a non-zero code forwards the server message to
            // errorMessage.
            result?.run {
                if (code != 0) {
                    errorMessage.postValue(message)
                } else {
                    // 关注成功，更新状态
                    followState.postValue(true)
                    // Add and delete post the same id on this shared channel, so listeners learn
                    // which match changed but not its new state.
                    TLiveData.getOrCreate<Long>("match_detail_follow").post(seriesId)
                }
            }
        }
    }

    /**
     * 删除赛事关注
     */
    fun deleteMatchAlert(seriesId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchApiServiceImpl.getInstance().deleteMatchAlert(seriesId)
            result?.run {
                if (code != 0) {
                    errorMessage.postValue(message)
                } else {
                    // 取消关注成功，更新状态
                    followState.postValue(false)
                    TLiveData.getOrCreate<Long>("match_detail_follow").post(seriesId)
                }
            }
        }
    }

    /**
     * 按语言设置直播源的标题
     */
    fun setLiveVideoText(a: LiveVideoBean, language: String?) {
        // Any language other than the two Chinese codes, null included, gets English labels; a
        // type outside 1 to 4 leaves both texts unchanged.
        when (language) {
            "zh-cn", "zh-hant" -> {
                // 中文（简体/繁體）展示中文标签
                when (a.type) {
                    1 -> { a.textContentFull = "标清原声"; a.textContentAbbr = "SD" }
                    2 -> { a.textContentFull = "标清中文"; a.textContentAbbr = "SD" }
                    3 -> { a.textContentFull = "高清原声"; a.textContentAbbr = "HD" }
                    4 -> { a.textContentFull = "高清中文"; a.textContentAbbr = "HD" }
                }
            }
            else -> {
                // 其他语言一律为英文标签
                when (a.type) {
                    1 -> { a.textContentFull = "SD Original sound"; a.textContentAbbr = "SD" }
                    2 -> { a.textContentFull = "SD Chinese"; a.textContentAbbr = "SD" }
                    3 -> { a.textContentFull = "HD Original sound"; a.textContentAbbr = "HD" }
                    4 -> { a.textContentFull = "HD Chinese"; a.textContentAbbr = "HD" }
                }
            }
        }
    }

    /**
     * 按 type 去重直播源：同一 type 先保留第一条，之后 format 为 3 或 4 的条目会替换它。
     */
    private fun dedupeLivevideos(list: ArrayList<LiveVideoBean>?) {
        // Keeps one bean per type. Example for one type with formats 1, 3, 2 in that order: 1 is
        // kept first, 3 replaces it, and 2 is ignored since it is neither 3 nor 4. A later 3 or 4
        // would replace it again, so the last format 3 or 4 entry wins, or else the first entry.
        val typeMap = hashMapOf<Int, LiveVideoBean>()
        list?.forEach {
            val typeBean = typeMap[it.type]
            if (typeBean == null || it.format == 4) {
                typeMap[it.type] = it
            } else if (it.format == 3) {
                typeMap[it.type] = it
            }
        }
        // The caller's list is cleared and refilled in place, in the map's iteration order rather
        // than the original order; a null list yields nothing.
        list?.clear()

        // The language is read once and applied to every kept bean.
        val language = LanguageManager.getLanguage()
        typeMap.entries.forEach { entry ->
            setLiveVideoText(entry.value, language)
            list?.add(entry.value)
        }
    }

}

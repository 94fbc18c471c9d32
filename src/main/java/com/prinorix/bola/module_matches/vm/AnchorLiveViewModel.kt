/*
 * Backs an anchor live-stream screen: it calls remote services on the IO dispatcher and posts each
 * result into a LiveData that the screen observes. Every request runs in viewModelScope, so
 * pending calls and the online-count polling loop stop when the ViewModel is cleared. Methods that
 * call showLoading pair it with hideLoading at the end of their coroutine, or at once when there
 * is nothing to load. loadData drives the main path. It fills the gift list, sets the chat room id
 * before publishing room info, publishes the live detail and its streamer, and then checks whether
 * that streamer is followed through requestAnchorInfo.
 */
package com.prinorix.bola.module_matches.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.anchor.bean.AnchorBean
import app.anchor.bean.BannedReason
import app.anchor.bean.LiveDetail
import ban.param.BanSendMsgParam
import anchor.tag.BallBean
import app.basketball.bean.GiftResponse
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.MatchTabInfo
import app.basketball.bean.SendGiftResponse
import app.basketball.bean.SentGiftRankResponse
import app.crypto.NameFormatter
import api.service.impl.AnchorApiServiceImpl
import api.service.impl.GiftApiServiceImpl
import api.service.impl.IMApiServiceImpl
import api.service.impl.LiveStudioApi
import api.service.impl.MatchDetailApiServiceImpl
import app.analytics.AdjustTracker
import app.util.AppInfo
import com.prinorix.bola.module_base.livedata.TLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnchorLiveViewModel : BaseChatRoomViewModel() {

    val onlineNumber = MutableLiveData<Int>()
    val subscribeSuccess = MutableLiveData<Boolean>()
    val unsubscribeSuccess = MutableLiveData<Boolean>()
    val liveDetail = MutableLiveData<LiveDetail>()
    val anchorBean = MutableLiveData<AnchorBean>()
    /**
     * A plain field, not LiveData. It is written from an IO coroutine in loadMatchTabInfo and
     * nobody is notified, so read it only after that request has completed.
     */
    var matchTabInfo: MatchTabInfo? = null
    val recommendAnchors = MutableLiveData<ArrayList<BallBean>>()
    val sendGiftResult = MutableLiveData<SendGiftResponse>()
    val rankList = MutableLiveData<SentGiftRankResponse>()
    val giftList = MutableLiveData<GiftResponse>()
    val isSubscribed = MutableLiveData<Boolean>()
    val isFollowed = MutableLiveData<Boolean>()
    val reloadVideoFlag = MutableLiveData<Boolean>()
    val bannedReasons = MutableLiveData<ArrayList<BannedReason>>()

    val matchInfo = MutableLiveData<MatchInfoBean>()

    fun setOnlineUserData(context: Context, groupId: Long, comeInLeave: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing device id is sent as an empty string, and comeInLeave is passed through
            // unchanged.
            val uuid = AppInfo.getDeviceUuid(context)
            LiveStudioApi.getInstance().setOnlineUserData(groupId, uuid ?: "", comeInLeave)
        }
    }

    fun subscribeAnchor(streamerId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = AnchorApiServiceImpl.getInstance().subscribeAnchor(streamerId)
            if (response != null && response.code == 0) {
                subscribeSuccess.postValue(true)
                // unsubscribeAnchor posts to the same key, so the streamer id alone does not tell
                // listeners whether a subscribe or an unsubscribe happened.
                TLiveData.getOrCreate<Long>("match_anchor_follow").postValue(streamerId)
            } else {
                errorMessage.postValue(response?.message)
            }
            hideLoading()
        }
        // This runs outside the coroutine, so the event is tracked on every call, before the
        // request finishes and whatever its result.
        AdjustTracker.trackEvent("qskslt")
    }

    fun unsubscribeAnchor(streamerId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = AnchorApiServiceImpl.getInstance().unsubscribeAnchor(streamerId)
            if (response != null && response.code == 0) {
                unsubscribeSuccess.postValue(true)
                TLiveData.getOrCreate<Long>("match_anchor_follow").postValue(streamerId)
            } else {
                errorMessage.postValue(response?.message)
            }
            hideLoading()
        }
    }

    fun banSendMsg(banSendMsgParam: BanSendMsgParam) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = IMApiServiceImpl.getInstance().banSendMsg(banSendMsgParam)
            // The message of any non-null response is posted to errorMessage, whatever its code,
            // so the server's text is shown after success as well as after failure.
            response?.let {
                errorMessage.postValue(it.message)
            }
        }
    }

    fun loadBannedReasons() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = IMApiServiceImpl.getInstance().getBannedReason()
            if (response != null && response.code == 0) {
                // On failure nothing is posted, and any earlier reasons stay in place.
                bannedReasons.postValue(response.data)
            }
        }
    }

    fun loadData(videoGroupId: Long?) {
        showLoading()
        // A null id skips all requests, and the elvis branch hides the loading indicator straight
        // away.
        videoGroupId?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val giftListResponse = GiftApiServiceImpl.getInstance().getGiftList()
                giftListResponse?.let {
                    giftList.postValue(it.data)
                }
                val infoResponse = IMApiServiceImpl.getInstance().getLiveIMRoomInfo(videoGroupId)
                if (infoResponse != null && infoResponse.code == 0) {
                    infoResponse.data?.let {
                        // The room id is set before the info is posted, so observers that react to
                        // the info already see it. A null room number becomes an empty string.
                        setRoomId(it.chatRoomNo ?: "")
                        getInfoLiveData().postValue(it)
                    }
                }
                val response = AnchorApiServiceImpl.getInstance().requestLiveDetailV106(videoGroupId)
                // A failed or empty detail response ends with liveDetail posted as null. Otherwise
                // only the first entry of the list is used.
                val list = if (response != null && response.code == 0) {
                    response.data?.listData
                } else {
                    null
                }
                if (!list.isNullOrEmpty()) {
                    val liveDetail = list[0]
                    liveDetail.tagList?.forEach { tag ->
                        NameFormatter.localizeMValue(tag.tag)
                    }
                    liveDetail.streamer?.let {
                        anchorBean.postValue(it)
                        // The follow status is fetched in its own coroutine, so isFollowed may
                        // arrive after liveDetail.
                        requestAnchorInfo(it.userId)
                    }
                    this@AnchorLiveViewModel.liveDetail.postValue(liveDetail)
                } else {
                    this@AnchorLiveViewModel.liveDetail.postValue(null)
                }
                hideLoading()
            }
        } ?: hideLoading()
    }

    fun loadOnlineNumber(groupId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                LiveStudioApi.getInstance().getCumulativeNumberOfViewers(groupId.toString())
            if (response != null && response.code == 0) {
                // A successful response without data counts as 0 viewers.
                onlineNumber.postValue(response.data?.count ?: 0)
            }
            // Poll again every 10 seconds
            delay(10 * 1000L)
            // Each round launches a new coroutine and lets the current one finish. The chain runs
            // until viewModelScope is cancelled, and calling this twice starts two chains that
            // poll side by side.
            loadOnlineNumber(groupId)
        }
    }

    fun loadGiftList() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = GiftApiServiceImpl.getInstance().getGiftList()
            response?.let {
                giftList.postValue(it.data)
            }
            hideLoading()
        }
    }

    fun loadMatchTabInfo(seriesId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val tabInfo = MatchDetailApiServiceImpl.getInstance().getMatchTabInfo(seriesId)
            if (tabInfo != null && tabInfo.code == 0) {
                matchTabInfo = tabInfo.data
            }
            // This runs even when the tab info request failed, in which case matchTabInfo keeps
            // its previous value.
            val matchInfo = MatchDetailApiServiceImpl.getInstance().getMatchInfo(seriesId)
            if (matchInfo != null && matchInfo.code == 0) {
                // Match info is localized in place before it is posted, so observers receive the
                // localized values.
                NameFormatter.localizeMatchInfo(matchInfo.data)
                this@AnchorLiveViewModel.matchInfo.postValue(matchInfo.data)
            }
        }
    }

    fun loadRankList(type: Int, userStreamerId: Long, liveId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = GiftApiServiceImpl.getInstance().rankList(type, userStreamerId, liveId)
            response?.let {
                this@AnchorLiveViewModel.rankList.postValue(it.data)
            }
        }
    }

    fun loadRecommendAnchors(groupId: Long?, gameId: Int, seriesId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = MatchDetailApiServiceImpl.getInstance().getRecommendAnchors(
                gameId,
                seriesId,
                page
            )
            response?.let {
                val list = it.data?.listData
                // An empty or missing list posts nothing, so the previous recommendations remain.
                if (!list.isNullOrEmpty()) {
                    val res = ArrayList<BallBean>()
                    list.forEach {
                        if (!it.liveVideo.isNullOrEmpty()) {
                            val videoGroupId = it.liveVideo?.firstOrNull()?.groupId
                            // Anchors with no live video are dropped, and so is the anchor whose
                            // first live video has the current group id. For example, with groupId
                            // 5, an anchor whose first video is in group 5 is skipped and one in
                            // group 7 is kept.
                            if (videoGroupId != groupId) {
                                res.add(it)
                            }
                        }
                    }
                    recommendAnchors.postValue(res)
                }
            }
            hideLoading()
        }
    }

    fun sendGift(
        liveId: Long,
        streamerId: Long,
        streamerName: String,
        giftId: Int,
        giftName: String,
        nums: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = GiftApiServiceImpl.getInstance().sendGift(
                liveId,
                streamerId,
                streamerName,
                giftId,
                giftName,
                nums
            )
            response?.let {
                // Any non-null response is posted, whatever its code, and its data may still be
                // null.
                sendGiftResult.postValue(it.data)
            }
        }
    }

    fun requestAnchorInfo(id: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = AnchorApiServiceImpl.getInstance().getAnchorRecommended(id.toString())
            if (response != null && response.code == 0) {
                val list = response.data?.listData
                var isSubscribed = false
                list?.forEach {
                    // The streamer counts as followed when the returned list holds an entry with
                    // the same userId and a non-null subscribe. For example, for id 42, an entry
                    // with userId 42 and subscribe set gives true, and anything else gives false.
                    // A failed request posts nothing.
                    if (id == it.userId && it.subscribe != null) {
                        isSubscribed = true
                    }
                }
                isFollowed.postValue(isSubscribed)
            }
        }
    }

    fun reloadVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits five seconds before raising the flag. Each call posts true again, so observers
            // react to every call and not only to a change of value.
            delay(5000)
            reloadVideoFlag.postValue(true)
        }
    }
}

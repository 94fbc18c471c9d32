/*
 * Backs a chat room screen: it loads the IM key, pages of message history and a paged emoji grid,
 * and sends text messages, gifts and follow messages through IMApiServiceImpl. Each request runs
 * in viewModelScope on Dispatchers.IO, so results reach observers through postValue. History
 * requests use the roomId from setRoomId, and sendMessage does nothing until setChatRoomNo has
 * stored a non-empty room number. The page counter, nextPage, handleResult and errorMessage come
 * from PayViewModel.
 */
package com.prinorix.bola.module_matches.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import im.bean.IMKeyBean
import im.bean.IMMessageBean
import im.bean.IMMessageListBean
import im.bean.IMRoomInfoBean
import app.data.session.AccountManager
import app.data.session.UserSession
import api.service.impl.IMApiServiceImpl
import emoji.model.EmojiBean
import emoji.util.EmojiLoader
import player.model.VideoSourceList
import com.prinorix.bola.module_base.vm.PayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseChatRoomViewModel : PayViewModel() {
    private val imKeyLiveData = MutableLiveData<IMKeyBean>()
    private val infoLiveData = MutableLiveData<IMRoomInfoBean>()
    private val historyLiveData = MutableLiveData<IMMessageListBean>()
    private val emojiListLiveData = MutableLiveData<ArrayList<VideoSourceList>>()

    private val chatRoomNoValid = MutableLiveData<Boolean>()
    private val pendingMessage = MutableLiveData<IMMessageBean>()
    private val limitReached = MutableLiveData<Boolean>()


    private var roomId: String = ""
    private var chatRoomNo: String? = null

    private val inputText: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * page is checked after super.nextPage() runs; past the limit, no request is made and
     * observers of the limit LiveData get true instead.
     */
    override fun nextPage() {
        super.nextPage()
        // history is only loaded for the first 10 pages
        if (page <= 10) {
            getIMHistory()
        } else {
            getLimitReachedLiveData().postValue(true)
        }
    }

    open fun getChatRoomNoValidLiveData() = chatRoomNoValid


    fun getInputText() = inputText

    open fun setChatRoomNo(newChatRoomNo: String?) {
        chatRoomNo = newChatRoomNo
        // Both null and "" post false, so observers can treat any missing room number as invalid.
        getChatRoomNoValidLiveData().postValue(chatRoomNo?.isNotEmpty() == true)
    }

    open fun getInfoLiveData() = infoLiveData

    open fun getHistoryLiveData() = historyLiveData



    open fun getIMKeyLiveData() = imKeyLiveData

    open fun getIMKey() {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is posted when the response is null, the code is non-zero or data is null,
            // so observers get no failure signal.
            IMApiServiceImpl.getInstance().getIMKey()?.apply {
                if (code == 0) {
                    data?.apply {
                        getIMKeyLiveData().postValue(this)
                    }
                }
            }
        }
    }

    open fun getIMHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            IMApiServiceImpl.getInstance()
                .getIMHistory(getRoomId(), page)
                ?.apply {
                    if (code == 0) {
                        data?.apply {
                            // map is used only for its side effect of setting isSelfMsg on each
                            // message; its result is discarded.
                            listData?.map {
                                it.isSelfMsg = isSelfMessage(it)
                            }
                            // The list is reversed in place before posting, so observers get the
                            // messages in the opposite order to the response.
                            listData?.reverse()
                            getHistoryLiveData().postValue(this)
                        }
                    }
                    // handleResult runs for every non-null response, whatever the code, so the
                    // parent's paging state sees failures too.
                    handleResult(code, 1, null)
                }
        }
    }

    open fun getEmojiListLiveData() = emojiListLiveData

    open fun getEmojiList(context: Context) {
        val iSpan = 20
        viewModelScope.launch(Dispatchers.IO) {
            val emojiList = mutableListOf<EmojiBean>()
            val sources = mutableListOf<VideoSourceList>()
            emojiList.addAll(EmojiLoader.getList(context))
            if (emojiList.isNotEmpty()) {
                // a list that fills its last page exactly gets no extra page
                val yu = if (emojiList.size % iSpan == 0) 1 else 0
                val idx = (emojiList.size / iSpan) - yu
                (0..idx).forEach { wx ->
                    val currentList = emojiList.subList(
                        wx * iSpan, if (idx == wx) emojiList.size else (wx + 1) * iSpan
                    ).toMutableList()
                    // Short pages are padded with empty EmojiBean entries. For example, a last
                    // page of 5 gives blankCount 14, and the inclusive range 0..14 appends 15
                    // blanks.
                    val blankCount = iSpan - currentList.count() - 1
                    if (blankCount > 0) {
                        for (i in 0..blankCount) {
                            currentList.add(EmojiBean("", 0))
                        }
                    }
                    // The delete entry is appended after any padding, so it is always the last
                    // item of each page.
                    currentList.add(
                        EmojiBean(
                            "20220000",
                            com.tellavan.bola.R.drawable.ic_chat_room_delete
                        )
                    )
                    sources.add(VideoSourceList(ArrayList(currentList)))
                }
                // When EmojiLoader returns an empty list, nothing is posted.
                getEmojiListLiveData().postValue(ArrayList(sources))
            }
        }
    }

    open fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    open fun getRoomId() = roomId

    open fun getPendingMessageLiveData() = pendingMessage

    open fun getLimitReachedLiveData() = limitReached

    open fun sendFlowMsg(chatRoomNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The response code is read and then discarded, so a failure is never reported.
            IMApiServiceImpl.getInstance().sendFlowMsg(chatRoomNo)?.code
        }
    }

    open fun sendMessage() {
        if (chatRoomNo?.isNotEmpty() == true) {
            viewModelScope.launch(Dispatchers.IO) {
                // The local echo of the message uses the AccountManager user when present.
                // Otherwise it falls back to UserSession, whose name, image and id may all be
                // null.
                val chatMessage =
                    AccountManager.getUserInfo()?.let { current ->
                        IMMessageBean(
                            null,
                            null,
                            null,
                            null,
                            1,
                            current.userName,
                            getInputText().value,
                            current.userImage,
                            current.userId,
                            true
                        )
                    } ?: UserSession.getCurrentUser().let { current ->
                        IMMessageBean(
                            null,
                            null,
                            null,
                            null,
                            1,
                            current?.userName,
                            getInputText().value,
                            current?.userImage,
                            current?.userId,
                            true
                        )
                    }
                // With empty input, the echo is posted before the request instead of after it
                // succeeds.
                if (TextUtils.isEmpty(getInputText().value)) {
                    getPendingMessageLiveData().postValue(chatMessage)
                }
                // chatRoomNo!! relies on the non-empty check made before the coroutine launched. A
                // null input is sent as "".
                IMApiServiceImpl.getInstance().sendMessage(chatRoomNo!!, getInputText().value.orEmpty())?.apply {
                    when (code) {
                        0 -> {
                            if (!TextUtils.isEmpty(getInputText().value)) {
                                getPendingMessageLiveData().postValue(chatMessage)
                            }
                            // Clearing the input only on success keeps the typed text available
                            // when the send fails.
                            getInputText().postValue("")
                        }
                        // For this code, the server's message replaces the input text instead of
                        // going to errorMessage.
                        10423 -> {
                            getInputText().postValue(message)
                        }
                        else -> {
                            errorMessage.postValue(message)
                        }
                    }
                }
            }
        }
    }

    open fun sendMessageGift(
        giftId: Int,
        giftType: Int,
        chatRoomNo: String,
        anchorName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            IMApiServiceImpl.getInstance().sendMessageGift(
                giftId,
                giftType,
                chatRoomNo,
                anchorName
            )?.apply {
                // Only failures are reported, and a null response is ignored silently.
                if (code != 0)
                    errorMessage.postValue(message)
            }
        }
    }


    open fun saveGifts(
        giftId: Int,
        giftType: Int,
        giftNum: Int,
        chatRoomNo: String,
        anchorName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            IMApiServiceImpl.getInstance()
                .saveGifts(
                    giftId,
                    giftType,
                    giftNum,
                    chatRoomNo,
                    anchorName
                )?.apply {
                    // Same handling as sendMessageGift: success posts nothing, and only a non-zero
                    // code reaches errorMessage.
                    if (code != 0)
                        errorMessage.postValue(message)
                }
        }
    }


    /**
     * The id source follows the login state: AccountManager when logged in, otherwise UserSession.
     * A null message compares the id against null.
     */
    open fun isSelfMessage(message: IMMessageBean?): Boolean = when {
        AccountManager.isLoggedIn() -> {
            val user = AccountManager.getUserId()
            user == message?.userId
        }
        else -> {
            val user = UserSession.getUserId()
            user == message?.userId
        }
    }

}

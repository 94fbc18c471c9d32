/*
 * Runs a live room's chat panel: a RecyclerView bound through ChatRoomAdapter to the in-place
 * `messages` list, driven by an AnchorLiveViewModel shared with the host activity. The host
 * supplies the room id and LiveDetail, then calls onImRoomInfo, which asks the view model for
 * online data and an IM key. The key observer logs into the Tencent IM SDK if needed and then
 * calls joinGroup, which always requests history. History pages are prepended to the list, and
 * live messages are appended through addMessage. The room announcement is shown with an expand
 * toggle, and a Handler can hide it after a delay.
 */
package com.prinorix.bola.module_matches.view.fragment.live

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity
import com.prinorix.bola.module_matches.view.adapter.ChatRoomAdapter
import com.prinorix.bola.module_matches.view.widget.MarqueeTextView
import com.prinorix.bola.module_matches.vm.AnchorLiveViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tellavan.bola.R
import emoji.model.EmojiBean
import app.anchor.bean.LiveDetail
import im.bean.IMMessageBean
import im.bean.IMMessageListBean
import im.bean.IMRoomInfoBean
import app.ui.click.IndexedCallback
import app.ui.click.IndexedListener
import app.util.ImManager
import app.util.ToastUtil

class AnchorLiveChatFragment : ViewModelFragment<AnchorLiveViewModel>(),
    IndexedCallback<EmojiBean> {

    private var chatLayoutGroup: Group? = null
    private var chatAdapter: ChatRoomAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private var roomId: Long = 0
    private var roomInfo: LiveDetail? = null
    private var lookCountText: TextView? = null
    private var refreshLayout2: SmartRefreshLayout? = null
    private var chatRecyclerView: RecyclerView? = null
    private var newCommentsText: TextView? = null
    private var announcementView: View? = null
    private var announcementLayout: LinearLayout? = null
    private var announcementText: MarqueeTextView? = null
    private var announcementToggle: CheckBox? = null
    private val tag = "AnchorLiveChatFragment"

    /**
     * Only used to hide the announcement after a delay; onDestroy clears its pending callbacks.
     */
    private val handler = Handler()
    /**
     * This is the same list the adapter was given, so it is only mutated in place, and each change
     * is followed by a matching notify call.
     */
    private val messages: ArrayList<IMMessageBean> = arrayListOf()

    /**
     * Resolved on first use from the host activity, so the fragment shares that activity's view
     * model; the first result, including null when no activity is attached, is kept from then on.
     */
    private val viewModelLazy = lazy {
        activity?.let { ViewModelProvider(it)[AnchorLiveViewModel::class.java] }
    }

    /**
     * Sets only the bottom padding. When it is positive and there are messages, it scrolls to the
     * last item so the newest message stays visible.
     */
    fun updateBottomPadding(padding: Int) {
        chatRecyclerView?.setPadding(
            0,
            0,
            0,
            padding
        )
        if (padding > 0 && messages.size > 0) {
            chatRecyclerView?.scrollToPosition(messages.size - 1)
        }
    }

    fun setRoomId(newRoomId: Long) {
        roomId = newRoomId
    }

    fun setRoomInfo(liveDetail: LiveDetail?) {
        roomInfo = liveDetail
    }


    fun onImRoomInfo(imRoomInfoBean: IMRoomInfoBean) {
        // Any status other than 3 starts the chat: it sets the IM room id (empty when chatRoomNo
        // is null), loads online data and the IM key, and shows the chat group. Status 3 hides the
        // group.
        if (imRoomInfoBean.chatRoomStatus != 3) {
            getAnchorViewModel()?.setRoomId(imRoomInfoBean.chatRoomNo ?: "")
            getAnchorViewModel()?.setOnlineUserData(
                getContextOrThrow(), roomId, 1
            )
            //获取im
            getAnchorViewModel()?.getIMKey()

            getAnchorViewModel()?.loadOnlineNumber(roomId)
            chatLayoutGroup?.visibility = View.VISIBLE
        } else {
            chatLayoutGroup?.visibility = View.GONE
        }


        // A local copy lets the mutable field be smart-cast to non-null.
        val roomInfo = roomInfo
        // 处理公告
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.announcement)) {
            announcementView?.visibility = View.VISIBLE
            announcementLayout?.visibility = View.VISIBLE
            announcementText?.text = roomInfo.announcement


            // Posted so the overflow check runs after the text has been laid out; the expand
            // toggle appears only when the text does not fit.
            announcementText?.post {
                if (announcementText?.isTextOverflowing() == true) {
                    announcementToggle?.visibility = View.VISIBLE
                } else {
                    announcementToggle?.visibility = View.GONE
                }
            }

            // Seconds until the announcement hides. For example, 15 posts a hide after 15 * 1000 =
            // 15000 ms; zero or a negative value leaves it shown.
            val lifeCycle = roomInfo.lifeCycle
            if (lifeCycle != null) {
                val lifeCycleInt = lifeCycle.toInt()
                if (lifeCycleInt > 0) {
                    handler.postDelayed({
                        announcementLayout?.visibility = View.GONE
                        announcementView?.visibility = View.GONE
                    }, (lifeCycleInt * 1000).toLong())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_anchor_live_chat
    }

    override fun fetchData() {
    }

    override fun initView() {
        // Pull-to-refresh is off; only load-more is used, and it pages in older history (see
        // initListener).
        refreshLayout2?.setEnableRefresh(false)
        // Relies on initData having already looked up refreshLayout2 and chatRecyclerView; if
        // those are still null, these safe calls do nothing.
        layoutManager = LinearLayoutManager(getContextOrThrow())
        chatRecyclerView?.layoutManager = layoutManager
        chatAdapter = ChatRoomAdapter(messages, itemClickListener, itemLongClickListener)
        chatRecyclerView?.adapter = chatAdapter
        // No item animator, so batches of prepended history and appended messages appear without
        // animation.
        chatRecyclerView?.itemAnimator = null
    }

    override fun initData(bundle: Bundle?) {
        lookCountText = rootView?.findViewById(R.id.chat_room_tv_look)
        refreshLayout2 = rootView?.findViewById(R.id.swipe_refresh)
        rootView?.findViewById<FrameLayout>(R.id.chat_room_rv_layout)
        chatRecyclerView = rootView?.findViewById(R.id.chat_room_rv)
        newCommentsText = rootView?.findViewById(R.id.chat_room_tv_comments)
        announcementView = rootView?.findViewById(R.id.view_announcement)
        announcementLayout = rootView?.findViewById(R.id.layout_announcement)
        announcementText = rootView?.findViewById(R.id.tv_announcement_content)
        announcementToggle = rootView?.findViewById(R.id.checkbox_announcement_down_up)
        // 监听勾选状态变化
        announcementToggle?.setOnCheckedChangeListener { _, isChecked ->
            // 根据勾选状态处理显示的公告内容
            if (isChecked) {
                // 显示完整的公告内容
                announcementText?.isSingleLine = false
            } else {
                // 单行显示公告内容
                announcementText?.isSingleLine = true
            }
        }

        // Long-pressing the announcement copies its text and returns true so the long click is
        // consumed.
        announcementText?.setOnLongClickListener {
            ClipboardUtils.copyText(announcementText?.text)
            ToastUtil.showToast(
                getContextOrThrow(),
                resources.getString(R.string.copy_successfully)
            )
            true
        }
        chatLayoutGroup = rootView?.findViewById(R.id.group_chat_layout)
    }

    override fun initListener() {
        // Requesting the next page loads older messages; they come back through the history
        // observer below.
        refreshLayout2?.setOnLoadMoreListener {
            getAnchorViewModel()?.nextPage()
        }

        newCommentsText?.setOnClickListener {
            newCommentsText?.visibility = View.GONE
            if (messages.size > 0) {
                chatRecyclerView?.scrollToPosition(messages.size - 1)
            }
        }
        // In landscape, any scroll hides the new-comments label. In portrait, the label shows
        // while the first visible item is more than 20 positions before the end. With 100
        // messages, a first position of 70 shows it (80 > 70), and a first position of 85 hides
        // it.
        chatRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (newCommentsText != null && newCommentsText!!.isShown()) {
                        newCommentsText?.visibility = View.GONE
                    }
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val firstVisibleItemPosition =
                        layoutManager?.findFirstVisibleItemPosition()
                            ?: 0
                    val vv: Int = messages.size - 20
                    if (vv > firstVisibleItemPosition) {
                        newCommentsText?.text = resources.getString(R.string.new_comments)
                        if (newCommentsText == null || !newCommentsText!!.isShown()) {
                            newCommentsText?.visibility = View.VISIBLE
                        }
                    } else {
                        if (newCommentsText != null && newCommentsText!!.isShown()) {
                            newCommentsText?.visibility = View.GONE
                        }
                    }
                }
            }
        })

        // If the SDK already reports a logged-in user, the group is joined at once; otherwise
        // login2 runs first. A login error is only logged, so joinGroup and history never run in
        // that case.
        getAnchorViewModel()?.getIMKeyLiveData()?.observe(viewLifecycleOwner, Observer { imKeyBean ->
            val loginUser = V2TIMManager.getInstance().loginUser
            Log.i(tag, "loginUser: $loginUser?")
            if (!TextUtils.isEmpty(loginUser)) {
                joinGroup()
            } else {
                ImManager.login2(
                    imKeyBean.userID.toString(),
                    imKeyBean.userSig,
                    object : V2TIMCallback {
                        override fun onError(p0: Int, p1: String?) {
                            Log.e(tag, "LoginIMError code $p0,${p1}? ")
                        }

                        override fun onSuccess() {
                            Log.e(tag, "LoginIMSucess: ")
                            joinGroup()
                        }
                    })
            }
        })
        getAnchorViewModel()?.onlineNumber
            ?.observe(viewLifecycleOwner) { integer: Int? -> lookCountText?.text = (integer ?: 0).toString() }
        // Each history page is inserted at the top. On the first page, two extra items are
        // appended after the page's messages: one built with -100 as its fifth argument, and, if
        // there is an announcement, one built with 10 plus the streamer's name, the announcement
        // and the avatar.
        getAnchorViewModel()?.getHistoryLiveData()
            ?.observe(viewLifecycleOwner, Observer<IMMessageListBean> { g_ ->
                refreshLayout2?.finishRefresh(true)
                val viewModel = getAnchorViewModel()
                if (viewModel != null && viewModel.isFirstPage()) {
                    g_?.listData?.add(IMMessageBean(null, null, null, null, -100, null, null, null, null, false))
                    val roomInfo = roomInfo
                    if (roomInfo != null && !TextUtils.isEmpty(roomInfo.announcement) && g_ != null) {
                        g_.listData?.add(
                            IMMessageBean(
                                null,
                                null,
                                null,
                                null,
                                10,
                                roomInfo.streamer?.nickName,
                                roomInfo.announcement,
                                roomInfo.streamer?.headPortrait,
                                null,
                                false
                            )
                        )
                    }
                }
                // Holds the size of the incoming page, including any extra items added above, not
                // the old list size; it sizes the insert notification and the scroll target.
                var oldCount = g_.listData.size
                messages.addAll(0, g_?.listData!!)
                chatAdapter?.notifyItemRangeInserted(0, oldCount)
                // Only for pages after the first: scrolls to the page size + 5. For example, a
                // 20-item page prepended to 50 messages gives 70 > 25, so it scrolls to 25.
                if (getAnchorViewModel() == null || !getAnchorViewModel()!!.isFirstPage()) {
                    if (messages.size > oldCount + 5) {
                        chatRecyclerView?.scrollToPosition(oldCount + 5)
                    }
                }
            })

        // An empty result still has to stop the refresh indicator.
        getAnchorViewModel()?.emptyState
            ?.observe(viewLifecycleOwner) {
                refreshLayout2?.finishRefresh(true)
            }
        // Once the limit is reached, load-more is switched off for good; a later false does not
        // turn it back on.
        getAnchorViewModel()?.getLimitReachedLiveData()
            ?.observe(viewLifecycleOwner) {
                if (it) {
                    refreshLayout2?.setEnableLoadMore(false)
                }
            }
    }

    override fun onItem(position: Int, emoji: EmojiBean) {

    }


    /**
     * A tap on a chat item is forwarded to the host only when it is an AnchorLiveActivity.
     */
    private val itemClickListener = IndexedCallback<IMMessageBean> { position, message ->
        (activity as? AnchorLiveActivity)?.run {
            onChatItemClick()
        }

    }

    private val itemLongClickListener =
        IndexedListener<IMMessageBean> { position, message ->
            (activity as? AnchorLiveActivity)?.run {
                onChatItemClick()
                // Binds the pressed message only while the dialog is not showing, so an open
                // dialog keeps its current message.
                if (!getMessageDialog().isShowing) {
                    getMessageDialog().bindData(message)
                }
            }
        }

    /**
     * A null message is ignored. Otherwise the message is appended, the adapter is notified of the
     * last position, and the list always jumps to the end, even if the reader had scrolled up.
     */
    fun addMessage(message: IMMessageBean?) {
        message?.run {
            messages.add(message)
            this@AnchorLiveChatFragment.chatAdapter?.notifyItemInserted(messages.size - 1)
            chatRecyclerView?.scrollToPosition(messages.size - 1)
        }
    }

    fun getChatRecyclerView(): RecyclerView? {
        return chatRecyclerView
    }

    private fun getAnchorViewModel(): AnchorLiveViewModel? {
        return viewModelLazy.value
    }

    /**
     * Does nothing when the view model or its room id is null. History is requested after both
     * success and error, so past messages still load when joining fails.
     */
    fun joinGroup() {
        getAnchorViewModel()?.getRoomId()?.let {
            ImManager.joinGroup2(it, object : V2TIMCallback {
                override fun onError(p0: Int, p1: String?) {
                    Log.e(tag, "joinGroup onError: ${p1}")
                    getAnchorViewModel()?.getIMHistory()
                }

                override fun onSuccess() {
                    Log.e(tag, "joinGroup onSuccess: $it")
                    getAnchorViewModel()?.getIMHistory()
                }
            })
        }
    }


    /**
     * Removing the pending hide callbacks stops them from touching the announcement views after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        // 清理 Handler 中的延迟任务
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

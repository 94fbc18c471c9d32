/*
 * Shows a live chat room for one match. fetchData reads the series id and status from the
 * arguments, then asks the view model for the emoji list and the room info. When the room info
 * reports chatRoomStatus 1 or 2, the fragment stores the room number and requests an IM key. It
 * then logs in to IM if no user is logged in, joins the group, and loads the history. The shared
 * messages list backs the RecyclerView: history pages are inserted at the front, while sent
 * messages and incoming chat messages are appended. initView dereferences views that initData
 * looks up, so initData must run first.
 */
package com.prinorix.bola.module_matches.view.fragment.match

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.emoji.EmojiViewPagerAdapter
import com.prinorix.bola.module_matches.view.adapter.ChatRoomAdapter
import com.prinorix.bola.module_matches.vm.match.ChatRoomViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.zhpan.indicator.IndicatorView
import emoji.model.EmojiBean
import emoji.util.EmojiParser
import im.bean.IMMessageBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImManager
import app.util.JsonUtil
import app.ui.keyboard.KeyboardHelper
import com.tellavan.bola.R
import player.model.VideoSourceList
import app.view.IconHelper
import org.json.JSONException
import org.json.JSONObject

class ChatRoomFragment : ViewModelFragment<ChatRoomViewModel>(), IndexedCallback<EmojiBean> {

    private var recyclerView: RecyclerView? = null
    private var commentsView: TextView? = null
    private var lookView: TextView? = null
    private var emojiPager: ViewPager? = null
    private var indicatorView: IndicatorView? = null

    private var chatRoomAdapter: ChatRoomAdapter? = null
    private var emojiAdapter: EmojiViewPagerAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Copied from each non-null room info; the room number and polling are chosen by the info's
     * own status, not by this copy.
     */
    private var chatRoomStatus = 0
    /**
     * Taken from the arguments; when the room is not open, it picks the posted message: 1 posts
     * "match_loading", 3 posts "match_end", and anything else posts "not_data".
     */
    private var seriesStatus = 0

    private var keyboardHelper: KeyboardHelper? = null
    private var chatInputLayout: LinearLayout? = null
    private var emojiLayout: FrameLayout? = null
    private var inputEditText: EditText? = null

    private var smileButton: ImageButton? = null
    private var sendButton: ImageButton? = null

    private val tag = "ChatRoomFragment"
    /**
     * Stays empty until room info with status 1 or 2 arrives; both joinGroup and onDestroy use it,
     * so onDestroy quits with an empty number if the room never opened.
     */
    private var chatRoomNo = ""

    /**
     * The emoji adapter receives this same list; the list is refilled in place so the adapter sees
     * new groups after notifyDataSetChanged.
     */
    private val emojiGroups = ArrayList<VideoSourceList>()
    /**
     * ChatRoomAdapter receives this same list, ordered oldest first: history pages are inserted at
     * index 0 and new messages are appended at the end.
     */
    private val messages = ArrayList<IMMessageBean>()

    override fun fetchData() {
        // Without arguments, seriesId falls back to 0 and seriesStatus keeps its current value of
        // 0.
        val seriesId = arguments?.getLong("seriesId") ?: 0L
        this.seriesStatus = arguments?.getInt("seriesStatus") ?: seriesStatus
        viewModel?.getEmojiList(contextOrThrow)
        viewModel?.loadRoomInfo(seriesId)
    }

    /**
     * Callback from the emoji pages when an emoji is tapped; the index is ignored and the emoji
     * goes in at the cursor.
     */
    override fun onItem(n: Int, data: EmojiBean) {
        insertEmoji(data)
    }

    private fun registerImListener() {
        //注册im监听
        ImManager.addSimpleMsgListener2(imMsgListener)
    }

    /**
     * 加载聊天室数据
     */
    private fun loadChatRoomData() {
        viewModel?.getIMHistory()
    }

    /**
     * 发送消息
     */
    private fun sendMessage() {
        viewModel?.sendMessage()
    }

    private fun initIndicator() {
        val viewPager = emojiPager
        val indicator = indicatorView
        // The indicator is only configured when both the pager and the indicator were found in the
        // layout.
        if (viewPager != null && indicator != null) {
            indicator.setSliderColor(
                ContextCompat.getColor(
                    contextOrThrow,
                    R.color.indicator_view_p
                ),
                ContextCompat.getColor(contextOrThrow, R.color.colorSubTitle)
            )
            indicator.setSliderWidth(DensityUtils.dpToPx(contextOrThrow, 7f))
            indicator.setSliderHeight(DensityUtils.dpToPx(contextOrThrow, 7f))
            indicator.setSlideMode(2)
            indicator.setIndicatorStyle(0)
            indicator.setupWithViewPager(viewPager)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_room
    }

    override fun initView() {
        IconHelper.instance
            .setDrawable(contextOrThrow, lookView!!, R.drawable.ic_match_chatrom_team)

        // The helper is created in a posted runnable, so until it runs, every keyboardHelper call
        // elsewhere in this class is skipped by the safe calls.
        chatInputLayout?.post(Runnable {
            keyboardHelper = KeyboardHelper(
                activity as BaseAppCompatActivity,
                inputEditText,
                chatInputLayout,
                emojiLayout,
                keyboardListener
            )
            keyboardHelper?.startKeyboardListening()
        })

        //聊天区域
        layoutManager = LinearLayoutManager(contextOrThrow)
        recyclerView?.layoutManager = layoutManager
        // Passing the messages list itself means every later change to it must be followed by a
        // matching notify call.
        chatRoomAdapter = ChatRoomAdapter(messages, messageClickListener, null)
        recyclerView?.adapter = chatRoomAdapter
        // With no item animator, inserted history and new messages appear without animation.
        recyclerView?.itemAnimator = null

        //表情部分
        this.initIndicator()
        emojiAdapter = EmojiViewPagerAdapter(
            contextOrThrow,
            emojiGroups,
            indicatorView!!,
            this,
            emojiListener
        )

        // The adapter is also the pager's page-change listener, in addition to being its adapter.
        emojiPager?.addOnPageChangeListener(emojiAdapter!!)
        emojiPager?.adapter = emojiAdapter

        // The listener is registered here and removed in onDestroy; until the group is joined, no
        // group messages reach it.
        this.registerImListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // refreshLayout and stateLayout are fields inherited from the base fragment; the history
        // observer finishes the refresh.
        refreshLayout = rootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)

        chatInputLayout = rootView?.findViewById<LinearLayout>(R.id.chat_input_layout)
        emojiLayout = rootView?.findViewById<FrameLayout>(R.id.chat_room_emoji_layout)
        inputEditText = rootView?.findViewById<EditText>(R.id.chat_room_et_input)
        sendButton = rootView?.findViewById<ImageButton>(R.id.chat_room_ib_send)
        smileButton = rootView?.findViewById<ImageButton>(R.id.chat_room_ib_smile)
        recyclerView = rootView?.findViewById<RecyclerView>(R.id.chat_room_rv)
        emojiPager = rootView?.findViewById<ViewPager>(R.id.chat_room_emoji_vp)
        indicatorView = rootView?.findViewById<IndicatorView>(R.id.indicator_view)
        commentsView = rootView?.findViewById<TextView>(R.id.chat_room_tv_comments)
        rootView?.findViewById<View>(R.id.chat_room_line)
        stateLayout = rootView?.findViewById<LinearLayout>(R.id.error_layout)

        lookView = rootView?.findViewById<TextView>(R.id.chat_room_tv_look)
        rootView?.findViewById<RelativeLayout>(R.id.anchor_chat_layout)


    }

    override fun initListener() {

        chatInputLayout?.setOnClickListener { v -> }

        // The comments view acts as a jump-to-latest control: tapping it hides it and scrolls to
        // the last message, if there is one.
        commentsView?.setOnClickListener { view ->
            commentsView?.visibility = View.GONE
            if (messages.size > 0) {
                recyclerView?.scrollToPosition(messages.size - 1)
            }
        }

        sendButton?.setOnClickListener { view ->
            sendMessage()
        }

        smileButton?.setOnClickListener { view ->
            inputEditText?.requestFocus()
            // togglePanel returning true shows the keyboard icon; otherwise the smile icon comes
            // back.
            if (keyboardHelper?.togglePanel() == true) {
                smileButton?.setImageResource(R.drawable.ic_chat_room_key)
            } else {
                smileButton?.setImageResource(R.drawable.ic_chat_room_smile)
            }
        }

        inputEditText?.setOnClickListener {
            // Tapping the input while the emoji panel is open closes the panel and restores the
            // smile icon.
            if (emojiLayout?.visibility == View.VISIBLE) {
                keyboardHelper?.setPanelVisible(false)
                smileButton?.setImageResource(R.drawable.ic_chat_room_smile)
            }
        }
        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the current input text into the view model's input text.
                viewModel?.getInputText()?.value = s?.toString()
            }
        })

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //判断当前位置
                val position = layoutManager?.findFirstVisibleItemPosition() ?: 0
                // The jump view shows when the first visible row is more than 20 rows above the
                // end. With 50 messages, a first visible row of 25 shows it (30 > 25), while 35
                // hides it.
                if (messages.size - 20 > position) { //条数阈值
                    commentsView?.visibility = View.VISIBLE
                } else {
                    commentsView?.visibility = View.GONE
                }
            }
        })

        viewModel?.getChatRoomNoValidLiveData()?.observe(viewLifecycleOwner) {
            if (it) {
                sendButton?.setImageResource(R.drawable.ic_chat_room_send_p)
            } else {
                sendButton?.setImageResource(R.drawable.ic_chat_room_send_n)
            }
            // Taps are only accepted while the view model reports a valid chat room number,
            // matching the send icon state.
            sendButton?.isClickable = it
        }

        // A message the view model reports as pending is shown at once: the input is cleared, the
        // message is appended and scrolled to, and the jump view is hidden.
        viewModel?.getPendingMessageLiveData()?.observe(viewLifecycleOwner) {
            inputEditText?.setText(null)
            addMessage(it)
            if (commentsView?.visibility == View.VISIBLE) {
                commentsView?.visibility = View.GONE
            }

        }

        viewModel?.getEmojiListLiveData()?.observe(viewLifecycleOwner) {
            // A null or empty list is ignored, so the previously loaded groups stay; otherwise the
            // groups are replaced and the indicator's page count is updated.
            if (null != it && it.isNotEmpty()) {
                emojiGroups.clear()
                emojiGroups.addAll(it)
                indicatorView?.setPageSize(emojiGroups.size)
                emojiAdapter?.notifyDataSetChanged()
            }
        }

        viewModel?.getInfoLiveData()?.observe(viewLifecycleOwner) {
            if (null != it) {
                this.chatRoomStatus = it.chatRoomStatus

                // The first matching branch wins, so a chat room status of 1 or 2 takes precedence
                // over seriesStatus.
                when {
                    //比赛开始，获取默认聊天室key,进入房间，拉取聊天室历史记录
                    (it.chatRoomStatus == 1 || it.chatRoomStatus == 2) -> {
                        chatRoomNo = it.chatRoomNo ?: ""
                        viewModel?.setChatRoomNo(it.chatRoomNo)
                        viewModel?.getIMKey()
                        //拉取并轮询在线人数
                        viewModel?.pollOnlineCount()
                    }
                    //比赛即将开始
                    seriesStatus == 1 -> {
                        viewModel?.message?.postValue("match_loading")
                    }
                    seriesStatus == 3 -> {
                        viewModel?.message?.postValue("match_end")
                    }
                    else -> viewModel?.message?.postValue("not_data")
                }
            }
        }

        viewModel?.getIMKeyLiveData()?.observe(viewLifecycleOwner) {
            //已经登陆直接加入群
            val loginUser = TIMManager.getInstance().loginUser
            Log.i(tag, "loginUser: ${loginUser}?");
            if (!TextUtils.isEmpty(loginUser)) {
                joinGroup()
            } else {
                //未登录就登陆
                ImManager.login2(it.userID.toString(),
                    it.userSig,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            Log.e(tag, "LoginIMSucess: ")
                            joinGroup()
                        }

                        // After a login error, neither joinGroup nor the history load runs, so the
                        // list stays empty.
                        override fun onError(code: Int, desc: String?) {
                            Log.e(tag, "LoginIMError code ${code},${desc}? ")
                        }
                    })
            }
        }

        viewModel?.getHistoryLiveData()?.observe(viewLifecycleOwner) {
            //停止刷新
            refreshLayout?.finishRefresh(true)
            if (null != it && !it.listData.isNullOrEmpty()) {

                // The name aside, this holds the number of prepended messages, not a position; the
                // isNullOrEmpty check above keeps it from being -1.
                val lastVisiblePosition = it.listData?.size ?: -1
                messages.addAll(0, it.listData!!)

                chatRoomAdapter?.notifyItemRangeInserted(0, lastVisiblePosition)

                // Only later pages scroll. If 15 messages are prepended to 40, the list holds 55
                // entries; since 55 > 20, it scrolls to row 20, just below the rows that were
                // already there. The first page keeps its scroll position.
                if (viewModel?.isFirstPage() != true) {

                    if (messages.size > lastVisiblePosition + 5) {
                        recyclerView?.scrollToPosition(lastVisiblePosition + 5)
                    }
                }

            }
        }

        viewModel?.onlineCount?.observe(viewLifecycleOwner) {
            if (null != it) {
                lookView?.text = it.toString()
            }
        }

    }

    /**
     * The bottom padding follows the keyboard or panel height, so the last rows stay above it;
     * when the height is positive, the list jumps to the newest message.
     */
    private val keyboardListener = object : KeyboardHelper.HeightListener {
        override fun onHeightChanged(height: Int) {
            // 调整RecyclerView的底部padding
            recyclerView?.setPadding(0, 0, 0, height)
            // 当键盘开启且消息列表不为空时，滚动到最新消息
            if (height > 0 && messages.size > 0) {
                recyclerView?.scrollToPosition(messages.size - 1)
            }
        }
    }


    /**
     * The emoji's text is turned into a spannable and inserted at the selection start, so it
     * replaces nothing and goes in at the cursor.
     */
    private fun insertEmoji(emoji: EmojiBean) {
        val index = inputEditText!!.selectionStart
        val editable = inputEditText!!.editableText
        editable.insert(
            index,
            EmojiParser.toSpannable(contextOrThrow, emoji.text)
        )
    }

    /**
     * The emoji panel's delete control reports here; the index and flag are ignored, and a delete
     * key press is sent to the input.
     */
    private val emojiListener: IndexedCallback<Boolean> = object : IndexedCallback<Boolean> {
        override fun onItem(n: Int, b: Boolean) {
            keyboardHelper?.sendDeleteKey()
        }
    }

    /**
     * im 监听
     */
    private val imMsgListener: V2TIMSimpleMsgListener = object : V2TIMSimpleMsgListener() {

        // Custom group messages are only logged; they never reach the list.
        override fun onRecvGroupCustomMessage(
            msgID: String?,
            groupID: String?,
            sender: V2TIMGroupMemberInfo?,
            customData: ByteArray?
        ) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            Log.i(tag, "onRecvGroupCustomMessage: ")
        }

        /**
         * 收到群文本消息
         */
        override fun onRecvGroupTextMessage(
            msgID: String?,
            groupID: String?,
            sender: V2TIMGroupMemberInfo?,
            text: String?
        ) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text)
            Log.e(tag, "onRecvGroupTextMessage: ${text}?")
            // Null or empty text is dropped before any parsing.
            if (TextUtils.isEmpty(text)) {
                return
            }
            // Only JSON objects whose "type" is the number 1 count as chat messages. The contains
            // check skips parsing text without "type", and text that is not a JSON object throws a
            // JSONException, which is caught and treated as false.
            val isChatMessage = try {
                text!!.contains("type") && JSONObject(text)
                    .get("type") == 1
            } catch (e: JSONException) {
                Log.e(tag, "onRecvGroupTextMessage parse error: ${e.message}")
                false
            }
            if (isChatMessage) {
                val message = JsonUtil.fromJson<IMMessageBean>(text, IMMessageBean::class.java)
                // The sender's own messages are skipped, because the pending-message observer
                // already appended them; if viewModel is null, the message is also skipped.
                if (viewModel?.isSelfMessage(message) == false) {
                    addMessage(message)
                }
            }
        }
    }

    /**
     * A null message is ignored; otherwise the message is appended, the single-item insert is
     * notified, and the list scrolls to it.
     */
    private fun addMessage(message: IMMessageBean?) {
        if (message != null) {
            messages.add(message)
            chatRoomAdapter?.notifyItemInserted(messages.size - 1)
            recyclerView?.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Teardown mirrors setup: the keyboard listening started in initView stops, the IM listener is
     * removed, and the group in chatRoomNo is quit.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.stopKeyboardListening()
        //移除监听
        ImManager.removeSimpleMsgListener2(imMsgListener)
        //退出群聊
        ImManager.quitGroup2(chatRoomNo, null)
    }

    /**
     * Tapping any message closes the emoji panel if it is open; the index and message are not
     * used.
     */
    private val messageClickListener = object : IndexedCallback<IMMessageBean> {
        override fun onItem(n: Int, data: IMMessageBean) {
            resetKeyboard();
        }
    }

    /**
     * Gives callers outside this class access to the input field; it is null until initData runs.
     */
    fun getInputEditText(): EditText? {
        return inputEditText
    }

    /**
     * hidePanelIfOpen closes the emoji panel if it is open, and the smile icon is restored either
     * way.
     */
    private fun resetKeyboard() {
        keyboardHelper?.hidePanelIfOpen()
        smileButton?.setImageResource(R.drawable.ic_chat_room_smile)
    }


    /**
     * 加入群
     */
    private fun joinGroup() {
        // History is loaded whether joining succeeds or fails, so past messages still appear when
        // the join is rejected.
        ImManager.joinGroup2(chatRoomNo, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                Log.e(tag, "joinGroup onError: $desc")
                loadChatRoomData()
            }

            override fun onSuccess() {
                Log.e(tag, "joinGroup onSuccess: $chatRoomNo")
                loadChatRoomData()
            }

        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When this page becomes hidden, the host activity closes the soft keyboard for the input;
        // the cast assumes a BaseAppCompatActivity host.
        if (!isVisibleToUser) {
            if (activity != null) {
                (activity as BaseAppCompatActivity).closeKeyBord(inputEditText)
            }
        }
    }


}

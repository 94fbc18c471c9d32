/*
 * Wires the live room's views to AnchorLiveViewModel. initViews builds the player, gift lane, chat
 * fragment and gift pieces, and initData injects the route extra and starts loading. initListener
 * observes the view model's LiveData to fill the player, anchor card, follow state, gifts,
 * ranking, recharge and ban reasons. The follow, gift and send buttons need a signed-in user,
 * checked through playError, and other users' group messages arrive through imListener, which is
 * registered in initListener and removed in onDestroy.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.anchor.bean.AnchorBean
import app.data.session.AccountManager
import app.live.popup.AnchorDetailWindow
import app.live.popup.FollowPopup
import app.live.popup.RankingSentPopup
import app.live.popup.RechargeWindow
import app.util.ImManager
import app.util.ImageLoader
import app.util.JsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.dravovel.ijkplayer.media.IjkVideoView
import com.prinorix.bola.module_float.FloatActivity
import com.prinorix.bola.module_matches.view.fragment.live.AnchorLiveChatFragment
import com.prinorix.bola.module_matches.view.gift.LaneView
import com.prinorix.bola.module_matches.view.window.BannedOperationDialog
import com.prinorix.bola.module_matches.view.window.GiftChoicePopupWindow
import com.prinorix.bola.module_matches.vm.AnchorLiveViewModel
import com.tellavan.bola.R
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import h.f.a.j.o.svga.GiftManager
import h.f.a.j.o.svga.LaneViewBean
import im.bean.IMMessageBean

/**
 * Live room of one video group (route /matches/anchor/live, extra groupId): the stream, the
 * anchor card, chat, gifts, recharge, the sent-gift ranking and muting a chat user. Minimising
 * hands the room to the floating ball.
 */
class AnchorLiveActivity : FloatActivity<AnchorLiveViewModel>() {

    /**
     * Set by ARouter.inject in initData, so any read before that sees 0.
     */
    @JvmField
    var groupId: Long = 0L
    /**
     * Holds the anchor from anchorBean and is null until that loads; until then follow and gift
     * code fall back to null names and ranking code falls back to id 0.
     */
    var audience: AnchorBean? = null
    lateinit var roomMessageAdapter: AnchorLiveChatFragment
    lateinit var giftWindow: GiftChoicePopupWindow
    /**
     * The IM group id from the view model, empty when there is no view model; incoming messages
     * must match it.
     */
    val roomId: String get() = viewModel?.getRoomId() ?: ""

    private lateinit var playView: IjkVideoView
    private lateinit var avatarView: ImageView
    private lateinit var nameView: TextView
    private lateinit var followView: TextView
    private lateinit var inputView: EditText
    private lateinit var laneView: LaneView
    private lateinit var rootView: View
    private lateinit var giftManager: GiftManager
    private var rechargeWindow: RechargeWindow? = null
    private var rankingPopup: RankingSentPopup? = null
    private var messageDialog: BannedOperationDialog? = null
    private var isFollowed = false

    override fun getLayoutId(): Int = R.layout.activity_anchor_live

    override fun onFloatEmpty() {}

    override fun initViews() {
        rootView = findViewById(R.id.live_root)
        playView = findViewById(R.id.live_play_view)
        avatarView = findViewById(R.id.live_iv_avatar)
        nameView = findViewById(R.id.live_tv_name)
        followView = findViewById(R.id.live_tv_follow)
        inputView = findViewById(R.id.live_et_input)
        laneView = findViewById(R.id.live_lane_view)
        laneView.viewFactory = GiftBroadcastViewFactory(laneView)
        laneView.binder = LiveMessageBinder(laneView)
        // commitNow attaches the chat fragment at once, so later observers can call setRoomInfo
        // and addMessage on it.
        roomMessageAdapter = ChatFragmentFactory().invoke()
        roomMessageAdapter.setRoomId(groupId)
        supportFragmentManager.beginTransaction().replace(R.id.live_chat_layout, roomMessageAdapter).commitNow()
        giftWindow = GiftChoicePopupWindow(this, GiftSendListener(this))
        giftManager = GiftManager(this)
        giftManager.setGiftCallback(GiftMessageListener(this))
        // A playback error asks the view model to reload, and returning true marks the error as
        // handled for the player.
        playView.setOnErrorListener { _, _, _ ->
            viewModel?.reloadVideo()
            true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection has to come before loadData so that the groupId extra is loaded, not 0.
        ARouter.getInstance().inject(this)
        viewModel?.loadData(groupId)
        viewModel?.loadBannedReasons()
        viewModel?.getRechargeList()
    }

    override fun initListener() {
        val vm = viewModel ?: return
        vm.liveDetail.observe(this) { detail ->
            roomMessageAdapter.setRoomInfo(detail)
            // Any IM room info already held is passed to the chat as well.
            vm.getInfoLiveData().value?.let { roomMessageAdapter.onImRoomInfo(it) }
            detail?.url?.let { playView.setVideoPath(it) }
            // start() before preparation only records the wish, so the stream begins once it is
            // prepared.
            playView.start()
        }
        // Reopens the current url; nothing happens when the detail or its url is missing.
        vm.reloadVideoFlag.observe(this) { vm.liveDetail.value?.url?.let { playView.setVideoPath(it) } }
        vm.anchorBean.observe(this) {
            audience = it
            nameView.text = it.nickName
            ImageLoader.loadAvatar(this, it.headPortrait, avatarView)
        }
        vm.isFollowed.observe(this) { setFollowed(it) }
        vm.subscribeSuccess.observe(this) { setFollowed(true) }
        vm.unsubscribeSuccess.observe(this) { setFollowed(false) }
        vm.giftList.observe(this) { giftWindow.bindGiftResponse(it) }
        // Whenever the result's giftId is in giftMap, the animation and a lane entry show the gift
        // with the signed-in user's name, or an empty name when no user is signed in.
        vm.sendGiftResult.observe(this) { result ->
            giftWindow.handleSendGiftResponse(result)
            giftWindow.giftMap[result.giftId]?.let { gift ->
                val sender = AccountManager.getUserInfo()?.userName ?: ""
                giftManager.showGift(groupId, sender, audience?.nickName, gift)
                laneView.add(LaneViewBean(sender, audience?.nickName, groupId, gift.giftIcon))
            }
        }
        vm.rankList.observe(this) { rankingPopup?.updateRanking(it) }
        vm.rechargeListData.observe(this) { rechargeWindow?.bindData(it) }
        vm.bannedReasons.observe(this) { messageDialog?.reasons = it }
        // In the anchor card, the follow action opens the gift window when the anchor is already
        // followed and the follow popup otherwise.
        avatarView.setOnClickListener {
            AnchorDetailWindow(this, rootView, object : AnchorDetailWindow.FollowListener {
                override fun onFollow() {
                    if (isFollowed) giftWindow.show() else showFollowPopup()
                }
            }).bindAnchor(audience, vm.liveDetail.value?.tagList).apply { setFollowState(isFollowed) }.showWindow()
        }
        followView.setOnClickListener { if (playError(false)) showFollowPopup() }
        findViewById<View>(R.id.live_iv_gift).setOnClickListener { if (playError(false)) giftWindow.show() }
        findViewById<View>(R.id.live_tv_ranking).setOnClickListener {
            // The popup is created once and then reused. Its type callback reloads the list, and
            // the rankList observer pushes the results into it; anchor id 0 is sent while the
            // anchor is unknown.
            val popup = rankingPopup ?: RankingSentPopup(this, it) { type ->
                vm.loadRankList(type, audience?.userId ?: 0L, groupId)
            }.also { rankingPopup = it }
            vm.loadRankList(popup.getRankType(), audience?.userId ?: 0L, groupId)
        }
        findViewById<View>(R.id.live_tv_send).setOnClickListener {
            // Order matters: the input and the room number are set before sendMessage runs.
            if (playError(false)) {
                vm.getInputText().value = inputView.text.toString()
                vm.setChatRoomNo(roomId)
                vm.sendMessage()
            }
        }
        // Whatever the view model puts into the input text is mirrored back into the field.
        vm.getInputText().observe(this) { inputView.setText(it) }
        vm.getPendingMessageLiveData().observe(this) { roomMessageAdapter.addMessage(it) }
        findViewById<View>(R.id.live_ib_float).setOnClickListener {
            val detail = vm.liveDetail.value
            // A missing group name or avatar is passed as an empty string.
            addFloatItem(groupId, detail?.groupName ?: "", audience?.headPortrait ?: "")
        }
        findViewById<View>(R.id.live_ib_close).setOnClickListener { finish() }
        ImManager.addSimpleMsgListener2(imListener)
    }

    /** What others send to the room's group: their chat rows, and their gifts shown as the user's own are. */
    private val imListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
            val message = JsonUtil.fromJson(text, IMMessageBean::class.java)
            // Drops other rooms' messages, text that does not parse and the user's own messages,
            // which the send path already shows. With no view model, isSelfMessage gives null,
            // null != false is true, and the message is dropped.
            if (groupID != roomId || message == null || viewModel?.isSelfMessage(message) != false) return
            val gift = message.giftId?.let { giftWindow.giftMap[it] }
            // A message with no giftId, or with one the gift window does not know, becomes a plain
            // chat row.
            if (gift == null) return roomMessageAdapter.addMessage(message)
            giftManager.showGift(groupId, message.userName ?: "", message.anchorName, gift)
            laneView.add(LaneViewBean(message.userName ?: "", message.anchorName, groupId, gift.giftIcon))
        }
    }

    override fun onResume() {
        super.onResume()
        // The room is back in front, so its ball leaves the float list.
        if (containsFloatItem(groupId)) showFloatItem(groupId)
        // Gift animations show only while the activity is resumed; onPause hides them.
        giftManager.setVisible(true)
    }

    override fun onPause() {
        super.onPause()
        giftManager.setVisible(false)
        // sendReaction(0) is sent only when the activity is finishing, not on every pause.
        if (isFinishing) AudienceActionListener(this).sendReaction(0)
    }

    override fun onDestroy() {
        // The IM listener is removed first so that no message reaches the gift manager after its
        // release; release(true) also drops any pending start.
        ImManager.removeSimpleMsgListener2(imListener)
        giftManager.release()
        playView.release(true)
        super.onDestroy()
    }

    private fun setFollowed(followed: Boolean) {
        isFollowed = followed
        followView.text = getString(if (followed) R.string.followed else R.string.follow)
    }

    private fun showFollowPopup() {
        val anchor = audience ?: return
        FollowPopup(this, rootView, object : FollowPopup.FollowListener {
            override fun onConfirm() {
                // Reads isFollowed at confirm time, so the popup toggles whatever the follow state
                // is at that moment.
                if (isFollowed) viewModel?.unsubscribeAnchor(anchor.userId) else viewModel?.subscribeAnchor(anchor.userId)
            }

            override fun onCancel() {}
        }).bindUserInfo(anchor).setFollowMode(isFollowed, anchor).show()
    }

    /**
     * True when a user is signed in; otherwise sign-in opens (unless silent) and false comes back.
     */
    fun playError(silent: Boolean): Boolean {
        if (AccountManager.isLoggedIn()) return true
        if (!silent) ARouter.getInstance().build("/user/welcome").navigation(this)
        return false
    }

    /**
     * Opens the recharge window with the packages loaded so far; a package tap orders it.
     */
    fun pipParamsBuilder() {
        // Created once; a package tap marks its index and asks the view model for an order tagged
        // "live".
        val window = rechargeWindow ?: RechargeWindow(this, rootView) { index, bean ->
            rechargeWindow?.setSelectedIndex(index)
            viewModel?.generateOrder(this, bean, "live")
        }.also { rechargeWindow = it }
        // May bind null when nothing has loaded yet; the rechargeListData observer fills it later.
        window.bindData(viewModel?.rechargeListData?.value)
        window.showWindow()
    }

    fun onChatItemClick() {
        KeyboardUtils.hideSoftInput(this)
    }

    fun getMessageDialog(): BannedOperationDialog {
        // Created on first call with the ban reasons loaded so far. The bannedReasons observer
        // only updates a dialog that already exists.
        return messageDialog ?: BannedOperationDialog(this, LiveDataObserver(this)).also {
            it.reasons = viewModel?.bannedReasons?.value
            messageDialog = it
        }
    }
}

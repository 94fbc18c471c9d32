/*
 * Shows a full-width popup with a gift-sending ranking: a two-way rank type switch, a list of
 * ranked rows and a row for the current user. The radio group reports each new type through
 * callback. updateRanking takes a response, fills the current-user row, refills the list shared
 * with the adapter, and then shows the popup below root unless it is already showing.
 */
package app.live.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tellavan.bola.R
import app.basketball.bean.SentGiftRank
import app.basketball.bean.SentGiftRankResponse
import app.ui.click.Callback
import app.util.ImageLoader

import com.prinorix.bola.module_matches.view.adapter.LiveSentRankingItemViewBinder

import me.drakeet.multitype.MultiTypeAdapter

class RankingSentPopup(context: Context, private val root: View, val callback: Callback<Int>) :
    PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Kept from the constructor so updateRanking can pass it when loading the current user's
     * avatar.
     */
    private var context: Context
    private var mRadioGroup: RadioGroup? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * This list is handed to the adapter at construction, so updateRanking refills it in place
     * instead of assigning a new list.
     */
    private var rankList: ArrayList<SentGiftRank> = ArrayList()
    private var adapter: MultiTypeAdapter? = null
    private var layoutCurrentUser: ConstraintLayout? = null
    private var tvRanking: TextView? = null
    private var cvAvatar: ImageView? = null
    private var tvName: TextView? = null
    private var tvDiamond: TextView? = null

    // 每日排行, 每周排行 : 默认为每日排行
    private var rankType = 1

    // 返回每日排行, 每周排行 : 默认为每日排行
    fun getRankType(): Int {
        return rankType
    }

    init {
        this.context = context
        animationStyle = R.style.bottomToTopAnim
        // 设置点击外面可消失
        isOutsideTouchable = true;
        // 设置允许获取焦点
        isFocusable = true
        contentView = View.inflate(context, R.layout.window_ranking_sent_list, null);
        mRadioGroup = contentView?.findViewById(R.id.radio_group)
        mRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            rankType = when (checkedId) {
                R.id.radio_day -> 1
                else -> 2
            }
            callback.onResult(rankType)
        }

        mRecyclerView = contentView?.findViewById(R.id.recycler_view)
        adapter = MultiTypeAdapter(rankList).apply {
            register(SentGiftRank::class.java, LiveSentRankingItemViewBinder())
        }
        mRecyclerView?.adapter = adapter
        layoutCurrentUser = contentView?.findViewById(R.id.layout_current_user)
        tvRanking = contentView?.findViewById(R.id.tv_ranking)
        cvAvatar = contentView?.findViewById(R.id.cv_avatar)
        tvName = contentView?.findViewById(R.id.tv_name)
        tvDiamond = contentView?.findViewById(R.id.tv_diamond)
    }


    /**
     * 排行榜显示
     */
    fun updateRanking(data: SentGiftRankResponse) {
        // 1. 当前用户
        val currentUser = data.currentUser
        // A null current user or a null userName hides the whole row; otherwise the avatar, sort,
        // userName and coin fill it.
        if (currentUser?.userName == null) {
            layoutCurrentUser?.visibility = View.GONE
        } else {
            layoutCurrentUser?.visibility = View.VISIBLE
            ImageLoader.loadAvatar(context, currentUser.userImage, cvAvatar)
            tvRanking?.apply {
                text = currentUser.sort
            }
            tvName?.apply {
                text = currentUser.userName
            }
            tvDiamond?.apply {
                text = currentUser.coin
            }
        }
        // 2. 排行榜
        val data = (data.rankList ?: arrayListOf()) as ArrayList<SentGiftRank>
        // An empty or null rankList still yields three rows, whose third constructor argument is
        // "1", "2" and "3". When the response list is non-null, these rows are added to that same
        // list object.
        if (data.isEmpty()) {
            data.add(SentGiftRank(null, null, "1", -10L, null, null))
            data.add(SentGiftRank(null, null, "2", -10L, null, null))
            data.add(SentGiftRank(null, null, "3", -10L, null, null))
        }
        // Clearing before addAll leaves only the new rows, and notifyDataSetChanged then redraws
        // the whole list.
        rankList.clear()
        rankList.addAll(data)
        adapter?.apply {
            notifyDataSetChanged()
        }
        // Every update ends with the popup on screen, and showIfNeeded keeps a later update from
        // showing it a second time.
        showIfNeeded()
    }

    fun showIfNeeded() {
        if (isShowing) {
            return
        }
        // Anchors the popup's top edge to the bottom of root, at the full width set in the
        // constructor.
        showAsDropDown(root)
    }
}

/*
 * Shows a full-screen recharge popup with a three-column grid of recharge options and the user's
 * coin balance. bindData fills the option list, setSelectedIndex marks one option, and item taps
 * go to the IndexedCallback passed in. Closing runs an exit animation first: dismiss starts it,
 * and its end listener calls dismissNow for the real close. showWindow opens the window and plays
 * the enter animation.
 */
package app.live.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.data.session.AccountManager
import app.model.recharge.RechargeBean
import app.model.recharge.WalletBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.anim as LegacyAnimIds
import app.ui.click.IndexedCallback
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_matches.view.adapter.RechargeAdapter

class RechargeWindow(private val mContext: Context, private val mParentView: View, private val itemListener: IndexedCallback<RechargeBean>) : PopupWindow(mParentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    /**
     * Outer area around the card; a click on it closes the window.
     */
    private var mRechargeLayout: LinearLayout? = null

    private var mContentView: ConstraintLayout? = null

    private var mRecyclerView: RecyclerView? = null

    private var mCloseButton: ImageButton? = null

    private var mRechargeMoneyTextView: TextView? = null

    private var mAdapter: RechargeAdapter? = null

    private var mEnterAnim: Animation? = null

    private var mExitAnim: Animation? = null

    /**
     * Shared with RechargeAdapter, which reads it in place; it is refilled and re-flagged rather
     * than replaced.
     */
    private val mData = ArrayList<RechargeBean>()

    init {
        initView()
    }

    private fun initView() {
        // Must run before the lookups below, which all search this inflated tree.
        contentView = View.inflate(mContext, LayoutRes.window_recharge, null)
        isOutsideTouchable = true
        isFocusable = true
        mRechargeLayout = contentView?.findViewById(IdRes.recharge_layout)
        mContentView = contentView?.findViewById(IdRes.window_content_view)
        mRecyclerView = contentView?.findViewById(IdRes.recharge_rv)
        mCloseButton = contentView.findViewById(IdRes.recharge_ib_close)
        mRechargeMoneyTextView = contentView.findViewById(IdRes.recharge_tv_money)

        mEnterAnim = AnimationUtils.loadAnimation(mContext, LegacyAnimIds.view_in_from_down)
        mExitAnim = AnimationUtils.loadAnimation(mContext, LegacyAnimIds.view_out_from_down)

        mAdapter = RechargeAdapter(mContext, mData, itemListener)
        // Three columns, so six options fill two rows.
        mRecyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        val space = DensityUtils.dpToPx(mContext, 5f)
        val halfSpace = DensityUtils.dpToPx(mContext, 6f)
        // The spacing values are pixel sizes converted from 5dp and 6dp.
        mRecyclerView?.addItemDecoration(SpaceItemDecoration(space, halfSpace, space, halfSpace))
        mRecyclerView?.adapter = mAdapter
        // The end of the exit animation is the only place dismissNow is called, so the window
        // stays open until this animation finishes.
        mExitAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                
            }

            override fun onAnimationEnd(animation: Animation?) {
                dismissNow()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                
            }
        })

        // The close button and the outer area both go through dismiss, so both animate out.
        mCloseButton?.setOnClickListener { dismiss() }

        mRechargeLayout?.setOnClickListener { dismiss() }
        // Taps on the card itself stop here instead of closing the window.
        mContentView?.setOnClickListener { }

    }

    /**
     * Overridden so calls to dismiss animate instead of closing at once.
     */
    override fun dismiss() {
        mContentView?.startAnimation(mExitAnim)
    }

    private fun dismissNow() {
        super.dismiss()
    }

    /**
     * A second call while the window is showing returns without replaying the enter animation.
     */
    fun showWindow(): RechargeWindow {
        if (isShowing) {
            return this
        }
        super.showAtLocation(mParentView, Gravity.TOP, 0, 0)
        playEnterAnimation()
        return this
    }

    fun playEnterAnimation() {
        mContentView?.startAnimation(mEnterAnim)
    }

    /**
     * Options are replaced only when the wallet and its rules list are both present; otherwise the
     * previous options stay.
     */
    fun bindData(walletBean: WalletBean?) {
        walletBean?.rules?.let {
            mData.clear()
            mData.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
        // The balance comes from the signed-in user's info when it has a coin value, and otherwise
        // from the wallet.
        mRechargeMoneyTextView?.text = AccountManager.userInfo?.coin ?: walletBean?.coin
    }

    /**
     * Marks only the item at index as selected and clears the rest, so index 1 of three gives
     * false, true, false. An out-of-range index clears all of them, and the whole grid is then
     * refreshed.
     */
    fun setSelectedIndex(index: Int) {
        mData.forEachIndexed { i, rechargeBean ->
            rechargeBean.isSelect = i == index
        }
        mAdapter?.notifyDataSetChanged()
    }

}

/*
 * Builds a gift picker in a PopupWindow at the bottom of the screen: a ViewPager of gift pages,
 * page indicators, the user's coin balance and a send button. bindGiftResponse fills the pager,
 * the indicators and a gift map keyed by id, and preloads each gift's icon, GIF and swf file.
 * Picking a gift on a page stores it as the selected gift and updates the send button. Pressing
 * send or the balance text reports to the GiftListener. updateCoin and handleSendGiftResponse keep
 * the shown balance, the coin field and the account's stored coin text in step.
 */
package com.prinorix.bola.module_matches.view.window

import android.graphics.Color
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.basketball.bean.Gift
import app.basketball.bean.GiftResponse
import app.basketball.bean.SendGiftResponse
import app.data.session.AccountManager
import com.tellavan.bola.R.style as AnimStyles
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import h.f.a.j.animation.ImagePreloader
import h.f.a.j.o.svga.SvgaCache
import app.ui.click.IndexedCallback
import com.prinorix.bola.module_matches.view.adapter.AnchorLiveGiftPageAdapter

class GiftChoicePopupWindow(
    val activity: AppCompatActivity,
    private val giftListener: GiftListener
) {
    private var pageAdapter: AnchorLiveGiftPageAdapter? = null
    private val popupWindow: PopupWindow
    private val viewPager: ViewPager
    private var indicatorGroup: RadioGroup? = null
    private var quantityText: TextView? = null
    private var sendButton: TextView? = null
    /**
     * Set only by page item callbacks and never cleared in this class, so send does nothing until
     * a gift has been picked.
     */
    private var selectedGift: Gift? = null
    /**
     * Balance parsed from the server text with its commas removed, so "1,250" becomes 1250.0.
     */
    var coin = 0f
    val giftMap = SparseArray<Gift>()

    init {
        val window = LayoutInflater.from(activity).inflate(
            LayoutRes.layout_anchor_live_gift,
            null,
            false
        )
        // Full width and content height; show() places it at the bottom of the activity's decor
        // view.
        popupWindow = PopupWindow(
            window,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        viewPager = window.findViewById<ViewPager>(IdRes.viewpageGift)
        indicatorGroup = window.findViewById<RadioGroup?>(IdRes.radio_group)
        quantityText = window.findViewById<TextView?>(IdRes.tv_quantity)
        sendButton = window.findViewById<TextView?>(IdRes.tv_send)

        // 设置点击事件
        sendButton?.setOnClickListener {
            selectedGift?.let {
                giftListener.onSendGift(it)
            }
        }
        quantityText?.setOnClickListener {
            giftListener.onQuantityRequested()
        }

        popupWindow.apply {
            isOutsideTouchable = true
            isTouchable = true
            // Because the popup is focusable and touchable outside, a tap outside it or the back
            // key dismisses it.
            isFocusable = true
            animationStyle = AnimStyles.bottomToTopAnim
        }
    }

    /**
     * Clears the id map and hides the popup if it is showing; the pager, the adapter and the
     * selected gift stay as they are.
     */
    fun reset() {
        giftMap.clear()
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    // 绑定礼物数据
    fun bindGiftResponse(giftResponse: GiftResponse) {
        // 设置金币
        giftResponse.coin?.let { coinText ->
            coin = coinText.replace(",", "").toFloat()
            quantityText?.text = "$coinText"
        }
        // 设置礼物列表
        giftResponse.giftList?.let { gifts ->
            if (gifts.isNotEmpty()) {
                // Each non-empty bind installs a fresh adapter; a null or empty list leaves the
                // earlier pages in place.
                pageAdapter = AnchorLiveGiftPageAdapter(activity, gifts, object: IndexedCallback<Gift> {
                    override fun onItem(position: Int, gift: Gift) {
                        selectedGift = gift
                        updateSendButton(position)
                    }
                })
                viewPager.adapter = pageAdapter

                // The page count of the adapter just set decides how many indicator buttons are
                // made.
                setupIndicators((viewPager.adapter as AnchorLiveGiftPageAdapter).count)

                // Rebuilt on each bind; when gifts share an id, only the last one stays, since put
                // replaces the earlier entry.
                giftMap.clear()
                val swfList = arrayListOf<String>()
                gifts.forEach { gift ->
                    giftMap.put(gift.id, gift)
                    gift.swf?.let { swf ->
                        if (swf.isNotEmpty()) {
                            swfList.add(swf)
                        }
                    }
                    gift.giftIcon?.let { icon ->
                        if (icon.isNotEmpty()) {
                            ImagePreloader.preloadImage(activity, icon)
                        }
                    }
                    gift.swfGif?.let { swf->
                        if (swf.isNotEmpty()) {
                            ImagePreloader.preloadGif(activity, swf)
                        }
                    }
                }
                // The map is handed to SvgaCache, and the non-empty swf paths collected in the
                // loop are preloaded together in one call.
                SvgaCache.entities = giftMap
                ImagePreloader.preloadSwfs(activity, swfList)
            }
        }
    }

    // 设置指示器
    private fun setupIndicators(pageCount: Int) {
        // Indicators and the page listener of an earlier bind are removed first. With a single
        // page, none are added, and the group keeps its layout visibility.
        indicatorGroup?.removeAllViews()
        viewPager.clearOnPageChangeListeners()
        if (pageCount < 2) return
        indicatorGroup?.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(activity)
        for (i in 1..pageCount) {
            val indicator = inflater.inflate(LayoutRes.view_gift_indicator, indicatorGroup, false) as RadioButton
            // Ids start above 10000, so page 1 gets 10001 and page 3 gets 10003; onPageSelected
            // finds a button by child order, not by id.
            indicator.id = i + 10000
            if (i == 1) {
                indicator.isChecked = true
            }
            indicatorGroup?.addView(indicator)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                indicatorGroup?.let {
                    (it.getChildAt(position) as RadioButton).isChecked = true
                }
                // The send button follows the newly shown page's own selection, where -1 disables
                // it, so a pick made on another page does not leave send enabled.
                val page = pageAdapter?.binders?.get(position)
                page?.let { updateSendButton(it.selectedPosition)}
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // 处理送礼响应
    fun handleSendGiftResponse(sendGiftResponse: SendGiftResponse) {
        updateCoin(sendGiftResponse.coin)
    }

    // 更新金币
    fun updateCoin(coinText: String?) {
        coinText?.let { str ->
            if (str != ""){
                // Null and empty text are ignored. Otherwise the text is shown and stored on the
                // account as given, while the field keeps the number with its commas removed.
                val coinValue = str.replace(",", "").toFloat()
                this.coin = coinValue
                quantityText?.text = "$str"
                // 更新用户信息中的金币
                AccountManager.userInfo?.coin = str
            }
        }
    }

    // 更新送出按钮状态
    fun updateSendButton(position: Int) {
        // -1 means no item is selected on the page, so send is disabled and greyed out; any other
        // position enables it.
        if (position != -1) {
            sendButton?.isEnabled = true
            sendButton?.setBackgroundResource(DrawableIds.shape_bg_7a0099_r18)
            sendButton?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            sendButton?.isEnabled = false
            sendButton?.setBackgroundResource(DrawableIds.shape_bg_f5f5f5_r18)
            sendButton?.setTextColor(Color.parseColor("#999999"))
        }
    }

    // 显示弹窗
    fun show() {
        popupWindow.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    // 回调接口
    interface GiftListener {
        fun onSendGift(gift: Gift)
        fun onQuantityRequested()
    }
}

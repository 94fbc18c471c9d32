/*
 * Shows the user's coin balance and a two-column grid of recharge options, which the view model is
 * asked to load when the views are set up. initViews uses the views found in initData, so initData
 * has to run first. When the observed wallet data arrives, updateWallet writes the balance to the
 * screen and to the cached account, then refills the rules list that the activity shares with the
 * adapter. Tapping an option makes it the only selected one, logs a checkout event and asks the
 * view model to create an order.
 */
package com.prinorix.bola.module_user.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.WalletAdapter
import com.prinorix.bola.module_user.vm.WalletViewModel
import app.analytics.AppsFlyerTracker
import app.data.session.AccountManager
import app.model.recharge.RechargeBean
import app.model.recharge.WalletBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.MipmapResources
import app.res2.StringRes
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 钱包服务，商品管理
 *
 */
class WalletActivity : ViewModelActivity<WalletViewModel>(), IndexedCallback<RechargeBean> {

    private lateinit var mTvNumber: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTvPrivacy: AutoLinkStyleTextView

    private lateinit var mAdapter: WalletAdapter
    /**
     * The adapter gets this same list, and it is only ever changed in place, so
     * notifyDataSetChanged is enough to show new content.
     */
    private val rules = ArrayList<RechargeBean>()

    override fun getLayoutId(): Int = LayoutRes.activity_wallet

    override fun hasTitleBar() = true

    override fun initViews() {
        showTitle(getString(StringRes.wallet))
        setMenuIcon(MipmapResources.ic_zhangdanmingxi)
        // The activity is passed in as the IndexedCallback, so taps on grid items come back to
        // onItem.
        mAdapter = WalletAdapter(this, rules, this)
        val gridLayoutManager = GridLayoutManager(this, 2)
        mRecyclerView.layoutManager = gridLayoutManager
        mRecyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this, 5f)))
        mRecyclerView.adapter = mAdapter

        getViewModel()?.getRechargeList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTvNumber = findViewById(IdRes.wallet_tv_number)
        mRecyclerView = findViewById(IdRes.wallet_rv)
        mTvPrivacy = findViewById(IdRes.wallet_tv_privacy)
    }

    override fun onMenuClick() {
        //账单
        ARouter.getInstance().build("/user/wallet/billing/detail").navigation(mContext)
    }

    private fun openWebPage(url: String, title: String) {
        ARouter.getInstance()
            .build("/user/privacy/web")
            .withString("web_title", title)
            .withString("web_url", url)
            .navigation(mContext)
    }

    override fun initListener() {
        //充值协议
        mTvPrivacy.setOnClickCallBack(object : AutoLinkStyleTextView.ClickListener {
            // number is the index of the tapped link in the text. Index 0 opens an email composer
            // and any other index opens the recharge agreement page.
            override fun onLinkClick(number: Int) {
                if (number == 0) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SENDTO
                    intent.data = Uri.parse("mailto:support@mail.example")
                    startActivity(intent)
                } else {
                    val textTitle = mContext.getString(StringRes.recharge_agreement_2)
                    //充值协议
                    val url = "https://static.example/app/user_agreement/recharge.html"
                    openWebPage(url, textTitle)
                }
            }
        })

        //监听商品列表
        getViewModel()?.rechargeListData?.observe(this) {
            // A null value is ignored, so the balance and grid keep what they last showed.
            if (it != null) {
                //更新信息
                updateWallet(it)
            }
        }

    }

    private fun updateWallet(it: WalletBean) {
        //余额
        mTvNumber.text = "${it.coin}"
        //刷新用户余额
        AccountManager.getUserInfo()?.apply {
            (it.coin ?: "").apply {
                // A null coin is stored on the cached account as an empty string.
                coin = this
            }
        }
        // A null or empty rules list leaves the current options in place rather than clearing the
        // grid.
        if (it.rules?.isNotEmpty() == true) {
            rules.clear()
            rules.addAll(it.rules!!)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onItem(position: Int, data: RechargeBean) {
        // Only one option stays selected. For example, tapping position 1 of three items sets
        // isSelect to false, true, false.
        rules.forEachIndexed { index, it ->
            it.isSelect = index == position
        }
        mAdapter.notifyDataSetChanged()
        //充值
        AppsFlyerTracker.trackCheckout(application, data.money)
        // The order is created after the analytics call, using the tapped item and the fixed
        // source tag.
        getViewModel()?.generateOrder(this, data, "af_purchase_my")
    }

}

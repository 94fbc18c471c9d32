/*
 * Shows the market rows for one index category and opens a market's detail screen when a row is
 * tapped. initView reads the ExponTitleBean and matchId from the arguments that
 * BasketballMarkFragment builds, then asks BasketballMarkItemViewModel to load that category's
 * table. The observer set in initListener appends each non-empty result to the adapter's list.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.ExponTitleBean
import app.basketball.bean.MarketBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.BasketballMarkItemBinder
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballMarkItemViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 指数选项详情
 */
class BasketballMarkItemFragment : ViewModelFragment<BasketballMarkItemViewModel>(),
    IndexedCallback<MarketBean> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Rows are only ever added and never cleared, so each table emission adds to the earlier ones.
     */
    private var items = arrayListOf<MarketBean>()
    private var matchId: Long = 0

    override fun getLayoutId(): Int = LayoutRes.fragment_basketball_mark_item

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = rootView?.findViewById(IdRes.mark_rv)
    }

    override fun fetchData() {
    }

    override fun initListener() {
        viewModel?.getTableData()?.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                items.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        adapter = MultiTypeAdapter(items).apply {
            register(MarketBean::class.java, BasketballMarkItemBinder(this@BasketballMarkItemFragment))
        }
        recyclerView?.adapter = adapter
        // This cast expects the "ExponTitleBean" entry that
        // BasketballMarkFragment.createItemArguments puts in the Bundle.
        val title = arguments?.getSerializable("ExponTitleBean") as ExponTitleBean
        matchId = arguments?.getLong("matchId") ?: 0L
        viewModel?.loadTableData(title)
    }

    override fun onItem(position: Int, data: MarketBean) {
        // The detail screen gets a fixed game_id of 102, the stored matchId and the tapped
        // MarketBean.
        ARouter.getInstance().build("/matches/mark/detail")
            .withInt("game_id", 102)
            .withLong("matchId", matchId)
            .withSerializable("MarketBean", data)
            .navigation(contextOrThrow)
    }

}

/*
 * Shows a paged list of consumption records for one date key, together with a today-total figure.
 * loadByDate stores the key in the view model and resets paging. Each ConsumeResponse from the
 * consumes LiveData goes to onConsumeLoaded, which sets the total text and then either replaces
 * the rows on the first page or appends them on later pages. The loading flag is raised for a new
 * key and cleared on every result or error.
 */
package com.prinorix.bola.module_user.view.fragment

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ConsumeRecord
import app.model.ConsumeResponse
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_user.view.adapter.BillingDetailConsumeItemViewBinder
import com.prinorix.bola.module_user.vm.WalletBillingConsumeModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class WalletBillingDetailConsumeFragment : ViewModelFragment<WalletBillingConsumeModel>() {

    private var tvTodayConsume: TextView? = null
    private var adapter: MultiTypeAdapter? = null
    private var recyclerView: RecyclerView? = null
    private val items = mutableListOf<ConsumeRecord>()

    fun loadByDate(date: String) {
        // Only a key that differs from the stored orderId resets paging. With no view model, every
        // call below does nothing.
        if (date != viewModel?.orderId) {
            viewModel?.loading?.postValue(true)
            viewModel?.orderId = date
            viewModel?.resetPage()
        }
    }

    override fun getLayoutId(): Int = LayoutRes.fragment_wallet_billing_detail_consumes

    override fun initListener() {
        viewModel?.consumes?.observe(viewLifecycleOwner) {
            onConsumeLoaded(it)
        }
        // Errors also end the loading state, so a failed request does not leave it on.
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { viewModel?.loading?.postValue(false) }
    }

    override fun initView() {
        adapter = MultiTypeAdapter(items).apply {
            register(ConsumeRecord::class.java, BillingDetailConsumeItemViewBinder())
        }
        recyclerView?.adapter = adapter

        // 初始化设置日期
        arguments?.getString("key")?.let {
            loadByDate(it)
        }
    }

    override fun fetchData() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(rootView?.findViewById<SmartRefreshLayout>(IdRes.swipe_refresh))
        recyclerView = rootView?.findViewById(IdRes.recycle_view)
        setStateLayout(rootView?.findViewById<LinearLayout>(IdRes.error_layout))
        tvTodayConsume = rootView?.findViewById(IdRes.tv_today_consume_num)
    }

    /**
     * 加载消费记录
     *
     */
    private fun onConsumeLoaded(it: ConsumeResponse?) {
        viewModel?.loading?.postValue(false)
        // The total is taken from every response, including later pages, and a null response
        // clears it.
        tvTodayConsume?.text = it?.todayConsume
        val list = it?.list.orEmpty()
        // A null response or null list counts as empty: on the first page that clears the rows,
        // and on a later page nothing is added. With 15 rows and 5 new ones,
        // notifyItemRangeInserted(15, 5) is sent.
        if (viewModel?.isFirstPage() == true) {
            items.clear()
            items.addAll(list)
            adapter?.notifyDataSetChanged()
        } else {
            if (list.isNotEmpty()) {
                val start = items.size
                items.addAll(list)
                adapter?.notifyItemRangeInserted(start, items.size - start)
            }
        }
    }
}

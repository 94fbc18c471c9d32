/*
 * Shows a paged list of charge records for one date key. loadByDate stores the key in the view
 * model and resets paging. Results from the charges LiveData go to onChargesLoaded, which replaces
 * the list on the first page and appends later pages. The loading flag is raised for a new key and
 * cleared on each result or error.
 */
package com.prinorix.bola.module_user.view.fragment

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.Charge
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_user.view.adapter.BillingDetailChargesItemViewBinder
import com.prinorix.bola.module_user.vm.WalletBillingChargesModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class WalletBillingDetailChargesFragment : ViewModelFragment<WalletBillingChargesModel>() {

    private var adapter: MultiTypeAdapter? = null
    private var recyclerView: RecyclerView? = null
    private val items = mutableListOf<Charge>()

    fun loadByDate(date: String) {
        // A key equal to the stored orderId changes nothing, so calling again with the same date
        // keeps the loaded pages.
        if (date != viewModel?.orderId) {
            viewModel?.loading?.postValue(true)
            viewModel?.orderId = date
            viewModel?.resetPage()
        }
    }

    override fun getLayoutId(): Int = LayoutRes.fragment_wallet_billing_detail_charges

    override fun initListener() {
        viewModel?.charges?.observe(viewLifecycleOwner) {
            onChargesLoaded(it?.filterNotNull())
        }
        // Clearing the flag here keeps a failed request from leaving the loading state on.
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { viewModel?.loading?.postValue(false) }
    }

    override fun initView() {
        adapter = MultiTypeAdapter(items).apply {
            register(Charge::class.java, BillingDetailChargesItemViewBinder())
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
    }

    /**
     * 加载充值记录
     *
     */
    private fun onChargesLoaded(charges: List<Charge>?) {
        viewModel?.loading?.postValue(false)
        // The first page replaces all rows, so a null or empty result empties the list. A later
        // page is appended: 20 rows plus 10 new gives notifyItemRangeInserted(20, 10). An empty
        // later page changes nothing.
        if (viewModel?.isFirstPage() == true) {
            items.clear()
            items.addAll(charges.orEmpty())
            adapter?.notifyDataSetChanged()
        } else {
            if (!charges.isNullOrEmpty()) {
                val start = items.size
                items.addAll(charges)
                adapter?.notifyItemRangeInserted(start, items.size - start)
            }
        }
    }
}

/*
 * Shows the paged message centre and opens a message's link when a row is tapped. initData looks
 * up the views, initViews builds the adapter over the shared messages list and requests the first
 * page, and the messageList observer merges each page into that list. Tapping a row routes to the
 * detail screen with the message URL and marks the row as read locally.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.click.IndexedCallback
import com.tellavan.bola.R
import app.model.config.MessageBean
import com.prinorix.bola.modelu_mian.view.adapter.MessageListAdapter
import com.prinorix.bola.modelu_mian.vm.MessageListViewModel
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 消息列表
class MessageListActivity : ViewModelActivity<MessageListViewModel>(), IndexedCallback<MessageBean> {

    private lateinit var recyclerView: RecyclerView
    /**
     * Passed to MessageListAdapter by reference, so changes made here show up in the adapter once
     * it is notified.
     */
    private val messages = mutableListOf<MessageBean>()
    private lateinit var adapter: MessageListAdapter

    override fun getLayoutId(): Int = R.layout.activity_message_list

    override fun getToolbarLayoutId(): Int = R.layout.app_toolbar_white

    override fun hasTitleBar(): Boolean = true


    override fun initViews() {
        setStatusBarColor2(R.color.white)
        showTitle(getString(R.string.message_center))
        adapter = MessageListAdapter(messages, this)
        // recyclerView is assigned in initData, so initData must run before initViews or this
        // lateinit access throws.
        recyclerView.adapter = adapter
        viewModel?.loadMessageList(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.swipe_refresh))
        recyclerView = findViewById(R.id.message_rv)
        setEmptyLayout(findViewById<LinearLayout>(R.id.error_layout))
    }

    override fun onItem(position: Int, data: MessageBean) {
        ARouter.getInstance().build("/main/message/detail")
            .withString("web_url", data.url)
            .navigation(getActivityContext())
        // adapterPosition can be -1 when a row is tapped while it is being removed, so the index
        // is checked before the list is touched.
        if (position in messages.indices) {
            // Setting isRead to 1 hides the row's unread dot on rebind, without another load.
            messages[position].isRead = 1
            adapter.notifyItemChanged(position)
        }
    }

    override fun initListener() {
        viewModel?.messageList?.observe(this) {
            // The first page replaces the list and later pages append to it. An empty or null
            // first page still clears the list, which leaves it empty.
            if (viewModel?.isFirstPage() == true) {
                messages.clear()
            }
            if (!it.isNullOrEmpty()) {
                messages.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
    }
}

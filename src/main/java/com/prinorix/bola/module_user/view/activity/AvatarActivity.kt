/*
 * Lets the user pick an avatar from a four-column grid and save it. The view model's list fills
 * avatars, the adapter reports taps through onItem, and the title-bar menu sends the chosen avatar
 * back to the view model. A successful update closes the screen.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes
import app.user.model.AvatarItem
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.AvatarAdapter
import com.prinorix.bola.module_user.vm.AvatarViewModel
import me.drakeet.multitype.MultiTypeAdapter

class AvatarActivity : ViewModelActivity<AvatarViewModel>(), IndexedCallback<AvatarItem> {

    var avatarRecycler: RecyclerView? = null
    var avatarAdapter: MultiTypeAdapter? = null
    var selectedAvatar: String? = null

    /**
     * The adapter is built on this same list, so clearing and refilling it here changes what the
     * grid shows after notifyDataSetChanged.
     */
    val avatars = ArrayList<AvatarItem>()

    override fun getLayoutId(): Int = LayoutRes.activity_avatar

    override fun initViews() {
        showTitle(getString(StringRes.avatar_selection))
        setMenuText(getString(StringRes.save_1))
        avatarRecycler?.layoutManager = GridLayoutManager(requireContext(), 4)
        avatarRecycler?.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(requireContext(), 12.5f)))
        avatarAdapter = MultiTypeAdapter(avatars)
        avatarAdapter?.register(AvatarItem::class.java, AvatarAdapter(this))
        avatarRecycler?.adapter = avatarAdapter
        // The list arrives later through avatarListData, not as a return value.
        viewModel?.loadAvatarList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        avatarRecycler = findViewById(IdRes.avatar_rv)
    }

    override fun onMenuClick() {
        super.onMenuClick()
        // Nothing is sent until an item has been tapped, because selectedAvatar starts null.
        selectedAvatar?.let { viewModel?.updateAvatar(it) }
    }

    override fun onItem(position: Int, data: AvatarItem) {
        // Taps beyond the current list are ignored. For position 2 in a list of four, only the
        // third item ends up with isSelect true and every other item is cleared.
        if (position < avatars.size) {
            avatars.forEachIndexed { index, avatar ->
                avatar.isSelect = position == index
            }
            selectedAvatar = data.avatar
            avatarAdapter?.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        // A fresh list replaces the old one, and any earlier isSelect flags are lost with it.
        // selectedAvatar is not reset here.
        viewModel?.avatarListData?.observe(this) { list ->
            avatars.clear()
            avatars.addAll(list)
            avatarAdapter?.notifyDataSetChanged()
        }
        // Only a true value closes the screen. False or null leaves it open.
        viewModel?.avatarUpdatedData?.observe(this) { updated ->
            if (updated == true) {
                onBackPressed()
            }
        }
    }

    override fun hasTitleBar(): Boolean = true
}

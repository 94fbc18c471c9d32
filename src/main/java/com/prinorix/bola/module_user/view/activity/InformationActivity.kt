/*
 * Lists profile settings and routes each tapped row to its own editor: a route, the nickname input
 * dialog or the gender picker. Edits made in other screens are signalled through TLiveData keys,
 * which set needsRefresh so that onResume reloads the list once. Logout and account cancellation
 * close the screen when their results arrive as true.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ToastUtil
import app.res2.ColorRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes
import app.user.model.SettingBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_base.view.dialog.MessageDialog
import com.prinorix.bola.module_user.view.adapter.InformationAdapter
import com.prinorix.bola.module_user.view.dialog.InputDialog
import com.prinorix.bola.module_user.view.dialog.MessageDialogSingleBtn
import com.prinorix.bola.module_user.vm.InformationViewModel
import me.drakeet.multitype.MultiTypeAdapter

class InformationActivity : ViewModelActivity<InformationViewModel>(), IndexedCallback<SettingBean> {

    var infoRecycler: RecyclerView? = null
    var logoutText: TextView? = null
    var adapter: MultiTypeAdapter? = null
    /**
     * Created once in initViews and reused. Its submitted text goes to inputCallback, and it is
     * closed or shown an error only by the messageLiveData observer.
     */
    var inutDialog: InputDialog? = null
    var genderPicker: OptionsPickerView<String>? = null
    /**
     * Set by the TLiveData observers and cleared in onResume after a single reload.
     */
    var needsRefresh: Boolean = false
    val items = ArrayList<SettingBean>()
    /**
     * Order fixes picker indices: 0 is male, 1 female, 2 secret.
     */
    val genderItems = ArrayList<String>()

    override fun getLayoutId(): Int = LayoutRes.activity_information

    override fun initViews() {
        showTitle(getString(StringRes.modify_information))
        infoRecycler?.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this, 5f)))
        adapter = MultiTypeAdapter(items)
        adapter?.register(SettingBean::class.java, InformationAdapter(this))
        infoRecycler?.adapter = adapter
        inutDialog = InputDialog(requireContext())
        inutDialog?.setListener(inputCallback)
        genderItems.apply {
            add(getString(StringRes.male))
            add(getString(StringRes.female))
            add(getString(StringRes.secret))
        }
        viewModel?.getUserProfile(this)
        // Both loads report back through LiveData observed in initListener.
        viewModel?.getCountryList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        infoRecycler = findViewById(IdRes.information_rv)
        logoutText = findViewById(IdRes.information_tv_logout)
    }

    override fun onItem(position: Int, data: SettingBean) {
        // Rows are matched by their localized title text, and the first matching branch wins. A
        // title that matches none of them just shows itself as a toast.
        when (data.title) {
            getString(StringRes.avatar) -> {
                val user = AccountManager.getUserInfo()
                // When avatarNicknameEnable is 1, avatar and nickname cannot be edited here, and a
                // single-button notice is shown instead.
                if (user != null && user.avatarNicknameEnable == 1) {
                    showHostRestrictedDialog()
                } else {
                    ARouter.getInstance().build("/user/avatar").navigation(this)
                }
            }
            getString(StringRes.nickname) -> {
                val user = AccountManager.getUserInfo()
                if (user != null && user.avatarNicknameEnable == 1) {
                    showHostRestrictedDialog()
                } else if (inutDialog != null && !(inutDialog?.isShowing ?: true)) {
                    val name = AccountManager.getUserInfo()?.userName
                        ?: resources.getString(StringRes.nickname)
                    inutDialog?.showWithHint(name)
                }
            }
            getString(StringRes.sex) -> {
                showGenderPicker()
            }
            getString(StringRes.countryregion) -> {
                ARouter.getInstance().build("/user/information/select/country").navigation(this)
            }
            getString(StringRes.link_information) -> ARouter.getInstance().build("/user/binding").navigation(this)
            getString(StringRes.set_password) -> ARouter.getInstance().build("/user/password/setting").navigation(this)
            getString(StringRes.modify_password) -> {
                val user = AccountManager.getUserInfo()
                // With both email and phone the user goes to a chooser route. With one of them the
                // user goes straight to that code flow. With neither, nothing happens.
                if (!TextUtils.isEmpty(user?.email) && !TextUtils.isEmpty(user?.phone)) {
                    ARouter.getInstance().build("/user/password/update/router").navigation(this)
                } else if (!TextUtils.isEmpty(user?.email)) {
                    ARouter.getInstance().build("/user/password/update/email/code").navigation(this)
                } else if (!TextUtils.isEmpty(user?.phone)) {
                    ARouter.getInstance().build("/user/password/update/mobile/code").navigation(this)
                }
            }
            getString(StringRes.delete_account) -> {
                ARouter.getInstance().build("/user/delete").navigation(this)
            }
            else -> ToastUtil.showToast(requireContext(), data.title)
        }
    }

    /**
     * 显示性别选择器
     */
    fun showGenderPicker() {
        // The picker is built on first use and reused afterwards, so its options and preselection
        // are set only once.
        if (genderPicker == null) {
            genderPicker = OptionsPickerBuilder(requireContext()) { options1, _, _, _ ->
                if (options1 < genderItems.size) {
                    viewModel?.updateGender(requireContext(), genderItems[options1])
                }
            }
                .setLayoutRes(LayoutRes.view_gender_picker) { v ->
                    val tvSubmit = v?.findViewById<TextView>(IdRes.btnSubmit)
                    val tvCancel = v?.findViewById<TextView>(IdRes.btnCancel)
                    tvSubmit?.setOnClickListener {
                        // returnData hands the current wheel choice to the select callback above
                        // before the picker is closed.
                        genderPicker?.returnData()
                        genderPicker?.dismiss()
                    }
                    tvCancel?.setOnClickListener {
                        genderPicker?.dismiss()
                    }
                }
                .setSelectOptions(0, 0, 0)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(ContextCompat.getColor(requireContext(), ColorRes.colorTitle))
                .build()
            genderPicker?.setPicker(genderItems)
        }
        genderPicker?.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads at most once per resume, however many update events arrived while another screen
        // was on top.
        if (needsRefresh) {
            viewModel?.getInformationList(requireContext())
            needsRefresh = false
        }
    }

    override fun initListener() {
        logoutText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                showLogoutDialog()
            }
        })
        // The observed list replaces the shown rows outright. The lambda parameter shadows the
        // field, hence this.items.
        viewModel?.itemsLiveData?.observe(this) { items ->
            this.items.clear()
            this.items.addAll(items)
            adapter?.notifyDataSetChanged()
        }
        viewModel?.messageLiveData?.observe(this) { error ->
            if (error != null) {
                inutDialog?.showError(error)
            } else {
                inutDialog?.dismiss()
            }
        }
        viewModel?.logoutLiveData?.observe(this) { ok ->
            if (ok == true) {
                finish()
            }
        }
        // The payload is ignored. Only the fact that an update happened matters.
        TLiveData.getOrCreate<String>("update_avatar").observe(this) { _ ->
            needsRefresh = true
        }
        TLiveData.getOrCreate<Boolean>("update_password").observe(this) { _ ->
            needsRefresh = true
        }
        TLiveData.getOrCreate<Boolean>("update_user_info").observe(this) { _ ->
            needsRefresh = true
        }
        // Only a true value closes the screen.
        TLiveData.getOrCreate<Boolean>("account_cancellation").observe(this) { cancelled ->
            if (cancelled == true) {
                finish()
            }
        }
    }

    fun showLogoutDialog() {
        val dialog = MessageDialog(this)
        dialog.showCentered()
        dialog.setTitleText(getString(StringRes.log_out))
        dialog.setContentText(getString(StringRes.are_you_sure_to_log_out_))
        dialog.setListener(object : MessageDialog.ActionListener {
            override fun onConfirm() {
                // Cancel does nothing. The screen closes only when logoutLiveData later emits
                // true.
                viewModel?.logOut(requireContext())
            }

            override fun onCancel() {}
        })
    }

    fun showHostRestrictedDialog() {
        val dialog = MessageDialogSingleBtn(this)
        // The dialog is shown before its texts are set.
        dialog.showCentered()
        dialog.setContentText(getString(StringRes.if_you_want_to_modify_the_host_exclusive_information_please_go_to_the_host_work_background))
        dialog.setTitleText(getString(StringRes.tips))
        dialog.setConfirmText(getString(StringRes.confirm))
    }

    val inputCallback = object : InputDialog.OnInputListener {
        override fun onInput(text: String) {
            // Does not close the dialog itself. That happens in the messageLiveData observer.
            viewModel?.updateName(requireContext(), text)
        }
    }

    override fun hasTitleBar(): Boolean = true
}

/*
 * Backs a user-information screen by building a list of SettingBean rows from the cached user in
 * AccountManager and posting it to itemsLiveData. It also sends country, gender and nickname edits
 * to UserApiServiceImpl on the IO dispatcher. When a response has code 0, the edit is written into
 * the cached user, which is then saved; gender and nickname edits also patch the matching row in
 * the shared items list and post it again. getUserProfile refreshes the cache from the server and
 * then rebuilds the rows. Failures go out through messageLiveData or the inherited errorMessage.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.CountrySelectBeanList
import app.data.session.AccountManager
import api.service.impl.UserApiServiceImpl
import com.tellavan.bola.R
import app.user.model.SettingBean
import app.util.PrefsHelper
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InformationViewModel : BaseViewModel() {
    val itemsLiveData = MutableLiveData<ArrayList<SettingBean>>()
    val messageLiveData = MutableLiveData<String>()
    val logoutLiveData = MutableLiveData<Boolean>()
    /**
     * Every build and edit reuses this one list, and itemsLiveData is posted this same instance,
     * so in-place edits reach whatever observers already hold.
     */
    private val items = ArrayList<SettingBean>()
    val countryListLiveData = MutableLiveData<ArrayList<CountrySelectBeanList>>()

    /**
     * The rows are built and posted from an IO coroutine, so the result arrives later through
     * postValue.
     */
    fun getInformationList(context: Context) {
        viewModelScope.launch (Dispatchers.IO){
            buildInformationItems(context).apply {
                itemsLiveData.postValue(this)
            }
        }
    }

    /**
     * Rows come in a fixed order: avatar, nickname, sex, country, linked information, an optional
     * password row, then delete account, which gives six or seven rows.
     */
    private fun buildInformationItems(context: Context): ArrayList<SettingBean> {
        // Clearing is required because items is shared; without it, each rebuild would append a
        // second copy of every row.
        items.clear()
        // With no cached user, each content falls back to "" and the sex row shows the secret
        // label.
        val userInfo = AccountManager.getUserInfo()
        items.add(
            SettingBean(
                R.mipmap.ic_touxiang,
                context.getString(R.string.avatar),
                userInfo?.userImage ?: "",
                null
            )
        )
        items.add(
            SettingBean(
                R.mipmap.ic_nicheng,
                context.getString(R.string.nickname),
                userInfo?.userName ?: "",
                null
            )
        )
        items.add(
            SettingBean(
                R.mipmap.ic_xingbie,
                context.getString(R.string.sex),
                genderLabel(context, userInfo?.gender),
                null
            )
        )
        items.add(SettingBean(R.mipmap.ic_guojia,context.getString(R.string.countryregion), userInfo?.country ?: "",null))
        items.add(SettingBean(R.mipmap.ic_binding, context.getString(R.string.link_information), "", null))

        // A user whose isBindPW is 0 may get "set password", while any other value, including null
        // when there is no cached user, gets "modify password".
        when (userInfo?.isBindPW) {
            0 -> {
                // With login_type 0 (also the default), the row appears only if email or phone is
                // non-empty. For example, isBindPW 0 with both empty yields six rows; any other
                // login_type always adds the row.
                if(PrefsHelper.getInt("login_type", 0) == 0) {
                    if(!TextUtils.isEmpty(userInfo?.email) || !TextUtils.isEmpty(userInfo?.phone))
                        items.add(
                            SettingBean(
                                R.mipmap.ic_xiugaimima,
                                context.getString(R.string.set_password),
                                "",
                                null
                            )
                        )
                } else {
                    items.add(
                        SettingBean(
                            R.mipmap.ic_xiugaimima,
                            context.getString(R.string.set_password),
                            "",
                            null
                        )
                    )
                }
            }
            else -> {
                items.add(
                    SettingBean(
                        R.mipmap.ic_xiugaimima,
                        context.getString(R.string.modify_password),
                        "",
                        null
                    )
                )
            }
        }
        items.add(SettingBean(R.mipmap.ic_delete_user, context.getString(R.string.delete_account), "",null))
        return items
    }

    /**
     * On code 0 with data, the listed fields are copied onto the cached user, so fields not
     * copied, such as gender, keep their cached values.
     */
    fun getUserProfile(mContext: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().getUserProfile()
            if (response?.code == 0) {
                response.data?.let {
                    AccountManager.getUserInfo()?.let { user ->
                        user.apply {
                            email = it.email
                            phone = it.phone
                            country = it.country
                            isVerified = it.isVerified
                            userName = it.userName
                            userImage = it.userImage
                            isBindPW = it.isBindPW
                            isAnchor = it.isAnchor
                            avatarNicknameEnable = it.avatarNicknameEnable
                        }
                        AccountManager.saveUserInfo(user)
                    } ?: run {
                        // With no cached user, the server object itself is saved as the user.
                        AccountManager.saveUserInfo(it)
                    }
                }
            }
            // The list is rebuilt whether or not the refresh succeeded, in a second coroutine
            // started from here.
            getInformationList(mContext)
        }
    }

    fun logOut(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The session is cleared first; afterwards false is posted on the shared
            // "login_success" channel and true on logoutLiveData.
            AccountManager.logout()
            TLiveData.getOrCreate<Boolean>("login_success").postValue(false)
            logoutLiveData.postValue(true)
        }
    }

    fun updateCountry(context: Context,country: String, countryId: Long) {
        // showLoading runs before the request, and hideLoading runs once the response is handled,
        // including when it is null or has an error code.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().changeCountry(country,countryId)
            response?.let {
                when (it.code) {
                    0 -> {
                        // Only the cached user changes here, not the items row, so the country row
                        // updates only after the next rebuild.
                        AccountManager.getUserInfo()?.apply {
                            this.country = country
                        }
                        AccountManager.saveUserInfo(AccountManager.getUserInfo())
                        // Success is signalled on the shared "update_password" channel rather than
                        // on a field of this class.
                        TLiveData.getOrCreate<Boolean>("update_password").postValue(true)
                    }
                    else -> {
                        errorMessage.postValue(it.message)
                    }
                }
            }
            hideLoading()
        }
    }

    fun updateGender(context: Context,genderString:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The displayed label is turned into a code and sent as text. For example, the
            // localized male label becomes 1 and is sent as "1".
            val parseGender = parseGender(context,genderString)
            val response = UserApiServiceImpl.getInstance().changeGender(parseGender.toString())
            response?.let {
                when (it.code) {
                    0 -> {
                        // The row is found by comparing its title with the localized "sex" string,
                        // so the titles must come from the same locale used by
                        // buildInformationItems.
                        this@InformationViewModel.items.filter {data -> data.title.equals(context.getString(R.string.sex)) }?.forEach {data ->
                            data.content = genderString
                        }
                        AccountManager.getUserInfo()?.apply {
                            this.gender = parseGender
                        }
                        AccountManager.saveUserInfo(AccountManager.getUserInfo())
                        itemsLiveData.postValue(this@InformationViewModel.items)
                    }
                    else -> {
                        errorMessage.postValue(it.message)
                    }
                }
            }
        }
    }

    fun updateName(context: Context,name: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only null or "" is rejected here; a name made only of spaces still goes to the
            // server.
            if(name == null || name.isEmpty()) {
                messageLiveData.postValue(context.getString(R.string.nickname_cannot_be_left_blank))
                return@launch
            }
            val response = UserApiServiceImpl.getInstance().changeNickname(name)
            response?.let {
                when (it.code) {
                    0 -> {
                        this@InformationViewModel.items.filter { data -> data.title.equals(context.getString(R.string.nickname)) }?.forEach { data ->
                            data.content = name
                        }
                        AccountManager.getUserInfo()?.apply {
                            this.userName = name
                        }
                        AccountManager.saveUserInfo(AccountManager.getUserInfo())
                        // On success, messageLiveData is set to null and the server's message is
                        // forwarded on errorMessage before the list is reposted.
                        messageLiveData.postValue(null)
                        errorMessage.postValue(it.message)
                        itemsLiveData.postValue(this@InformationViewModel.items)

                    }
                    else -> {
                        // A failure message goes to messageLiveData, unlike the other edits, which
                        // use errorMessage.
                        messageLiveData.postValue(it.message)
                    }
                }
            }
        }
    }

    /**
     * The list is posted only when the code is 0 and data is non-null; any other outcome posts
     * nothing and just hides loading.
     */
    fun getCountryList() {
        showLoading()
        viewModelScope.launch (Dispatchers.IO){
            val response = UserApiServiceImpl.getInstance().getCountryList()
            response?.let {
                when (it.code) {
                    0 -> {
                        it.data?.let { countryList ->
                            countryListLiveData.postValue(countryList)

                        }
                    }
                }
            }
            hideLoading()
        }
    }

    /**
     * Matching is against localized labels, so any unrecognized text, including the secret label,
     * maps to 0.
     */
    fun parseGender(context: Context,sex: String): Int {
        return when (sex) {
            context.getString(R.string.male) -> 1
            context.getString(R.string.female) -> 2
            else -> 0
        }
    }


    /**
     * This is the inverse of parseGender: 1 and 2 give the male and female labels, while 0, null
     * or any other value gives the secret label.
     */
    fun genderLabel(context: Context,gender: Int?): String {
        return when (gender) {
            1 -> context.getString(R.string.male)
            2 -> context.getString(R.string.female)
            else -> context.getString(R.string.secret)
        }
    }
}

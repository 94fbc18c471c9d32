/*
 * Backs the user center screen: each loader runs on the IO dispatcher and publishes its result
 * through postValue to a LiveData the screen observes. loadFollowTeams sets hasFollowTeams,
 * loadSettingList builds the menu rows, and getUserProfile merges fresh profile fields into the
 * stored account and then signals userInfoUpdated.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.session.AccountManager
import app.data.session.UserSession
import api.service.impl.MatchDetailApiServiceImpl
import api.service.impl.UserApiServiceImpl
import com.tellavan.bola.R
import app.user.model.SettingBean
import app.util.PrefsHelper
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserCenterViewModel : BaseViewModel() {
    val menuItems = MutableLiveData<ArrayList<SettingBean>>()

    val title = MutableLiveData<String>()
    val hasFollowTeams = MutableLiveData<Boolean>()
    val userInfoUpdated = MutableLiveData<Boolean>()

    fun loadFollowTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            val api = MatchDetailApiServiceImpl.getInstance()
            val userId = AccountManager.getUserId().toString()
            val device = UserSession.getUserId().toString()
            val response = api.getFollowTeams(userId, device)
            // Only a non-null response with code 0 counts as success; any other result leaves
            // hasFollowTeams unchanged.
            if (response != null && response.code == 0) {
                val list = response.data
                // A null list counts as size 0, so it posts false.
                hasFollowTeams.postValue((list?.size ?: 0) > 0)
            }
        }
    }

    private fun buildMenuItems(context: Context): ArrayList<SettingBean> {
        // The language row's subtitle comes from preferences and falls back to "English" when
        // nothing is stored.
        val languageText = PrefsHelper.getString("check_language_text", "English")
        // Five rows in fixed order, and only the language row carries a subtitle.
        return arrayListOf(
            SettingBean(R.mipmap.ic_wallet, context.getString(R.string.wallet), "", null),
            SettingBean(
                R.mipmap.ic_user_language,
                context.getString(R.string.language),
                languageText,
                null
            ),
            SettingBean(R.mipmap.ic_user_follow_team, context.getString(R.string.follow_teams), "", null),
            SettingBean(R.mipmap.ic_user_message, context.getString(R.string.message_notification), "", null),
            SettingBean(R.mipmap.ic_user_about, context.getString(R.string.about_us), "", null)
        )
    }

    fun loadSettingList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            menuItems.postValue(buildMenuItems(context))
        }
    }

    fun getUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = UserApiServiceImpl.getInstance().getUserProfile()
            // A null result or a non-zero code returns silently without posting anything.
            if (result == null) return@launch
            if (result.code != 0) return@launch
            val data = result.data
            if (data != null) {
                // Only name, image and avatarNicknameEnable are copied into the saved account. If
                // no account is stored, nothing is saved or signalled.
                val userInfo = AccountManager.getUserInfo()
                if (userInfo != null) {
                    userInfo.userName = data.userName
                    userInfo.userImage = data.userImage
                    userInfo.avatarNicknameEnable = data.avatarNicknameEnable
                    AccountManager.saveUserInfo(userInfo)
                    userInfoUpdated.postValue(true)
                }
            }
        }
    }
}

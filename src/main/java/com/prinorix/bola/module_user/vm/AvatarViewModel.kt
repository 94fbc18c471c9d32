/*
 * Loads the selectable avatars and changes the user's avatar through the user API, posting results
 * to LiveData and failures to the inherited errorMessage. A successful change updates and saves
 * the cached account info, then broadcasts the new image on the shared "update_avatar" channel so
 * other observers can refresh.
 */
package com.prinorix.bola.module_user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import api.service.impl.UserApiServiceImpl
import app.data.session.AccountManager
import app.user.model.AvatarItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvatarViewModel: BaseViewModel() {

    val avatarListData = MutableLiveData<ArrayList<AvatarItem>>()
    val avatarUpdatedData = MutableLiveData<Boolean>()

    fun loadAvatarList() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = UserApiServiceImpl.getInstance().getAvatarList()
            // A null response posts nothing, so observers of avatarListData get no update at all.
            data?.let {
                if (it.code == 0) {
                    val value = ArrayList<AvatarItem>()
                    it.data?.forEach { item ->
                        // Mark the avatar the current user is already using
                        value += AvatarItem(item, item == AccountManager.getUserInfo()?.userImage)
                    }
                    avatarListData.postValue(value)
                } else {
                    errorMessage.postValue(it.message)
                }
            }
        }
    }

    fun updateAvatar(newAvatar: String) {
        // Loading is shown before the launch and hidden only after the response has been handled,
        // whether it succeeded, failed or came back null.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val data = UserApiServiceImpl.getInstance().changeAvatar(newAvatar)
            data?.let {
                if (it.code == 0) {
                    val user = AccountManager.getUserInfo()
                    user?.userImage = newAvatar
                    AccountManager.saveUserInfo(AccountManager.getUserInfo())
                    TLiveData.getOrCreate<String>("update_avatar").postValue(newAvatar)
                    avatarUpdatedData.postValue(true)
                } else {
                    errorMessage.postValue(it.message)
                }
            }
            hideLoading()
        }
    }
}

/*
 * Runs the account actions behind the login screens: third-party, password or code login, sending
 * and checking email or SMS codes, phone binding, profile edits and loading country dialling
 * codes. Each action shows loading, then calls the user API singleton inside a viewModelScope
 * coroutine on Dispatchers.IO. A response with code 0 posts to that action's LiveData, and any
 * other code posts the server message to errorMessage2. A null response posts nothing. Successful
 * logins record how the user signed in to PrefsHelper, save the returned user via AccountManager
 * and post true on the shared "login_success" TLiveData channel.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.CountryPhoneBeanList
import app.model.EmailCodeParam
import app.auth.param.ChangeUserInfoParam
import app.auth.param.LoginCodeOrPasswordParam
import app.auth.param.MobileCodeParam
import app.auth.param.ThirdLoginParam
import app.data.session.AccountManager
import api.service.impl.UserApiServiceImpl
import app.res2.StringRes
import app.util.PrefsHelper
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * Receives the flag's value from before each flip, so successive toggleVisibility calls post
     * true, false, true and so on.
     */
    val toggleLiveData = MutableLiveData<Boolean>()

    var toggleFlag = true

    fun toggleVisibility() {
        toggleLiveData.postValue(toggleFlag)
        toggleFlag = !toggleFlag
    }

    /**
     * Stores login_type 0 on success, while userLoginCodeOrPassword stores 1 for email and 2 for
     * mobile.
     */
    fun thirdLogin(context: Context, thirdLoginParam: ThirdLoginParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().thirdLogin(thirdLoginParam)?.let {
                if (it.code == 0) {
                    PrefsHelper.putInt("login_type", 0)
                    AccountManager.saveUserInfo(it.data)
                    TLiveData.getOrCreate<Boolean>("login_success").post(true)
                    // Only this login path posts a success message to messageLiveData; the
                    // password or code login does not.
                    messageLiveData().postValue(context.getString(StringRes.login_successfully))
                } else {
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    fun userLoginCodeOrPassword(context: Context, param: LoginCodeOrPasswordParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().userLoginCodeOrPassword(param)?.let {
                if (it.code == 0) {
                    // A null phoneZone is taken to mean the account is an email address; otherwise
                    // the account is stored as the mobile number under that zone.
                    if (param.phoneZone == null) {
                        PrefsHelper.putInt("login_type", 1)
                        PrefsHelper.putString("login_email", param.account)
                    } else {
                        PrefsHelper.putInt("login_type", 2)
                        PrefsHelper.putString("login_mobile_zone", param.phoneZone)
                        PrefsHelper.putString("login_mobile", param.account)
                    }
                    AccountManager.saveUserInfo(it.data)
                    TLiveData.getOrCreate<Boolean>("login_success").post(true)
                } else {
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    /**
     * Only ever posted true; a failed verification reaches observers only through errorMessage2.
     */
    val verifyCodeResult = MutableLiveData<Boolean>()

    /**
     * Shared by the email and SMS send calls, and unlike verifyCodeResult it posts false on a
     * failure code as well as true on success.
     */
    val sendCodeResult = MutableLiveData<Boolean>()

    fun sendCodeEmail(param: EmailCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().sendCodeEmail(param)?.let {
                if (it.code == 0) {
                    sendCodeResult.postValue(true)
                } else {
                    sendCodeResult.postValue(false)
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    fun sendShortMsg(param: MobileCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().sendShortMsg(param)?.let {
                if (it.code == 0) {
                    sendCodeResult.postValue(true)
                } else {
                    sendCodeResult.postValue(false)
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    fun verifyCodeEmail(param: EmailCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().verifyCodeEmail(param)?.let {
                if (it.code == 0) {
                    verifyCodeResult.postValue(true)
                } else {
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    fun verifyShortMsgCode(param: MobileCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().verifyShortMsgCode(param)?.let {
                if (it.code == 0) {
                    verifyCodeResult.postValue(true)
                } else {
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    /**
     * Posts the request parameter itself, so the observer gets back the zone and number that were
     * just verified.
     */
    val bindPhoneResult = MutableLiveData<MobileCodeParam>()

    fun bindingPhoneVerify(param: MobileCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().bindingPhoneVerify(param)?.let {
                if (it.code == 0) {
                    bindPhoneResult.postValue(param)
                } else {
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    val changeUserInfoResult = MutableLiveData<Boolean>()

    fun changeUserInfo(param: ChangeUserInfoParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().changeUserInfo(param)?.let {
                if (it.code == 0) {
                    // Patches the cached user instead of reloading it from the server: only fields
                    // that are non-null in param overwrite the stored values, then the merged bean
                    // is saved again. For example, a param with only an email set leaves the
                    // cached phone and phoneZone unchanged.
                    val accountManager = AccountManager
                    val userBean = accountManager.userInfo
                    param.email?.let { e ->
                        userBean?.email = e
                    }
                    param.phoneZone?.let { z ->
                        userBean?.phoneZone = z
                    }
                    param.phone?.let { p ->
                        userBean?.phone = p
                    }
                    accountManager.saveUserInfo(userBean)
                    changeUserInfoResult.postValue(true)
                } else {
                    errorMessage2.postValue(it.message)
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    /**
     * Common error channel for every call here. Property initializers run at construction, so it
     * exists before any coroutine that posts to it runs, even though it is declared below them.
     */
    val errorMessage2 = MutableLiveData<String>()

    val countryCodeList = MutableLiveData<ArrayList<CountryPhoneBeanList>>()

    fun loadCountryCodes() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().getTelephoneCodeList()?.let {
                if (it.code == 0) {
                    // A failure code or null data posts nothing at all, not even to errorMessage2,
                    // so observers of countryCodeList simply receive no update.
                    it.data?.let { codeList ->
                        countryCodeList.postValue(codeList)
                    }
                }
            }
            finishLoading(this@LoginViewModel)
        }
    }

    /**
     * Runs as the last step of each coroutine, after the response has been handled, so the loading
     * shown at the start is hidden whatever the response was, unless the API call throws first.
     */
    private fun finishLoading(login: LoginViewModel) {
        login.hideLoading()
    }
}

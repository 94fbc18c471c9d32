/*
 * Wraps the user-account HTTP endpoints as suspend functions, each returning whatever the
 * inherited requestData or requestListData makes of its block. Every method copies its arguments
 * into a HashMap, turns it into a JSON body with buildJsonBody, and calls one UserApi method.
 * requestListData is used for the three lookups that return lists. One UserApi service is created
 * per instance against a fixed base URL, and callers share one instance through getInstance.
 */
package api.service.impl

import app.api.service.ApiRequester
import app.api.service.UserApi
import app.auth.param.ChangeUserInfoParam
import app.auth.param.LoginCodeOrPasswordParam
import app.auth.param.MobileCodeParam
import app.auth.param.ThirdLoginParam
import app.auth.param.UpdatePasswordParam
import app.data.session.ApiClient
import app.model.EmailCodeParam
import app.util.AppInfo

class UserApiServiceImpl : ApiRequester() {
    /**
     * Nullable: every call goes through ?., so if createService returned null, each request block
     * evaluates to null instead of throwing.
     */
    private val service: UserApi? =
        ApiClient.getInstance().createService(UserApi::class.java, "https://api.app.example")

    suspend fun updatePwd(param: UpdatePasswordParam) = requestData {
        val map = HashMap<String, Any>()
        map["account"] = param.account
        map["password"] = param.password
        // phoneZone is only sent when set, so the key is left out rather than sent as null.
        param.phoneZone?.let {
            map["phoneZone"] = it
        }
        service?.updatePassword(buildJsonBody(map))
    }

    suspend fun userLoginCodeOrPassword(param: LoginCodeOrPasswordParam) = requestData {
        val map = HashMap<String, Any>()
        map["account"] = param.account
        // code and password are each optional and sent only when non-null, so a request may carry
        // one, both, or neither besides the account.
        param.code?.let { map["code"] = it }
        param.password?.let { map["password"] = it }
        param.phoneZone?.let { map["phoneZone"] = it }
        service?.userLogin(buildJsonBody(map))
    }

    suspend fun verifyCodeEmail(param: EmailCodeParam) = requestData {
        val map = HashMap<String, Any>()
        map["channel"] = param.channel
        map["targetType"] = param.targetType
        // code must be set before calling; the !! throws NullPointerException inside the
        // requestData block otherwise.
        map["code"] = param.code!!
        map["targetField"] = param.targetField
        service?.verifyCode(buildJsonBody(map))
    }

    suspend fun verifyShortMsgCode(param: MobileCodeParam) = requestData {
        val map = HashMap<String, Any>()
        map["telephoneCode"] = param.telephoneCode
        map["mobile"] = param.mobile
        // Same precondition as the e-mail check: a null code throws here.
        map["code"] = param.code!!
        service?.verifyShortMsgCode(buildJsonBody(map))
    }

    /**
     * Sends the same phone fields as sendShortMsg but without any code.
     */
    suspend fun bindingPhoneVerify(param: MobileCodeParam) = requestData {
        val map = HashMap<String, Any>()
        map["telephoneCode"] = param.telephoneCode
        map["mobile"] = param.mobile
        service?.verifyPhone(buildJsonBody(map))
    }

    /**
     * Each single-field profile change below goes to its own endpoint variant, with a body holding
     * only that field.
     */
    suspend fun changeAvatar(avatar: String) = requestData {
        val map = HashMap<String, Any>()
        map["avatar"] = avatar
        service?.changeUserInfoV3(buildJsonBody(map))
    }

    suspend fun changeCountry(country: String, countryId: Long) = requestData {
        val map = HashMap<String, Any>()
        map["country"] = country
        map["countryId"] = countryId
        service?.changeUserInfoV5(buildJsonBody(map))
    }

    suspend fun changeGender(gender: String) = requestData {
        val map = HashMap<String, Any>()
        map["gender"] = gender
        service?.changeUserInfo(buildJsonBody(map))
    }

    suspend fun changeNickname(userName: String) = requestData {
        val map = HashMap<String, Any>()
        map["userName"] = userName
        service?.changeUserInfoV4(buildJsonBody(map))
    }

    /**
     * Only non-null fields are sent; if all four are null, an empty map becomes the body.
     */
    suspend fun changeUserInfo(param: ChangeUserInfoParam) = requestData {
        val map = HashMap<String, Any>()
        param.email?.let { map["email"] = it }
        param.phoneZone?.let { map["phoneZone"] = it }
        param.phone?.let { map["phone"] = it }
        param.password?.let { map["password"] = it }
        service?.changeUserInfoV2(buildJsonBody(map))
    }

    suspend fun checkLogin() = requestData {
        service?.checkSession()
    }

    suspend fun deleteUser(account: String, password: String) = requestData {
        val map = HashMap<String, Any>()
        map["account"] = account
        map["password"] = password
        service?.closeUser(buildJsonBody(map))
    }

    suspend fun forgetPasswordToSendEmail(email: String) = requestData {
        val map = HashMap<String, Any>()
        map["email"] = email
        service?.sendEmail(buildJsonBody(map))
    }

    /**
     * Passes null to buildJsonBody instead of a map, as getUserProfile does.
     */
    suspend fun getAvatarList() = requestListData {
        service?.getUserAvatar(buildJsonBody(null))
    }

    suspend fun getCountryList() = requestListData {
        service?.getCountryList()
    }

    suspend fun getTelephoneCodeList() = requestListData {
        service?.getTelephoneCode()
    }

    suspend fun getUserProfile() = requestData {
        service?.getUserProfile(buildJsonBody(null))
    }

    suspend fun isNeedLogin() = requestData {
        service?.getLoginNeeded()
    }

    suspend fun sendCodeEmail(param: EmailCodeParam) = requestData {
        val map = HashMap<String, Any>()
        map["channel"] = param.channel
        map["targetType"] = param.targetType
        map["targetField"] = param.targetField
        service?.createSendCode(buildJsonBody(map))
    }

    suspend fun sendShortMsg(param: MobileCodeParam) = requestData {
        val map = HashMap<String, Any>()
        map["telephoneCode"] = param.telephoneCode
        map["mobile"] = param.mobile
        service?.sendShortMsg(buildJsonBody(map))
    }

    suspend fun thirdLogin(param: ThirdLoginParam) = requestData {
        val map = HashMap<String, Any>()
        // Missing openId or nickname are sent as empty strings, so both keys are always present.
        map["openId"] = param.openId ?: ""
        map["nickname"] = param.nickname ?: ""
        map["platformType"] = param.platformType
        // The device id joins brand and model with a hyphen, e.g. brand "acme" and model "x1" give
        // "acme-x1".
        map["registerDeviceId"] = AppInfo.brand + "-" + AppInfo.model
        service?.thirdLogin(buildJsonBody(map))
    }

    companion object {
        /**
         * 单例模式，双重校验锁式（升级版懒汉式）
         */

        private val lazyInstance: UserApiServiceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserApiServiceImpl()
        }
        /**
         * The first call runs the lazy initializer once under a lock, even when called from
         * several threads, and every later call returns that same object.
         */
        fun getInstance() = lazyInstance
    }
}

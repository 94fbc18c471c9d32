/*
 * Keeps the signed-in user in memory and mirrors it as JSON in preferences under user_info.
 * loadUserInfo restores it, and saveUserInfo and logout replace it or blank it. With no user, the
 * token is empty and the ids are 0.
 */
package app.data.session

import app.context.AppContext
import app.model.UserBean
import app.util.JsonUtil
import app.util.PrefsHelper

/**
 * 账户/会话统一管理：登录状态、Token、用户信息、会话操作。
 */
object AccountManager {
    /**
     * The JvmName keeps this getter from clashing on the JVM with the explicit getUserInfo
     * function.
     */
    @get:JvmName("userInfoValue") var userInfo: UserBean? = null

    private var guideEnabled: Boolean = true

    fun isLoggedIn(): Boolean = userInfo != null

    fun getToken(): String = userInfo?.token ?: ""

    fun getUserId(): Long = userInfo?.userId ?: 0L

    fun getWebCode(): String {
        val locale = AppContext.getContext().resources.configuration.locale
        var country = locale.country
        // With no user and an empty device country, the result is GB; a logged-in user's webCode
        // wins whenever it is non-null.
        if (country.isEmpty()) country = "GB"
        return userInfo?.webCode ?: country
    }

    fun getWebId(): Long = userInfo?.webId ?: 0L

    fun getUserInfo(): UserBean? = userInfo

    fun loadUserInfo() {
        val json = PrefsHelper.getString("user_info")
        if (json != null) {
            userInfo = JsonUtil.fromJson(json, UserBean::class.java)
        }
    }

    fun saveUserInfo(user: UserBean?) {
        userInfo = user
        if (user != null) {
            PrefsHelper.putString("user_info", JsonUtil.toJson(user))
        } else {
            PrefsHelper.putString("user_info", "")
        }
    }

    fun setToken(token: String?) {
        if (token != null) {
            userInfo?.token = token
        }
    }

    /** 退出登录，清除保存的用户信息 */
    fun logout() {
        saveUserInfo(null)
    }

    fun isGuideEnabled(): Boolean = guideEnabled

    fun setGuideEnabled(enabled: Boolean) {
        guideEnabled = enabled
    }
}

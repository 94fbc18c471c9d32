/*
 * Caches the guest info object in memory and persists it as JSON under guest_info; saveUser(null)
 * writes an empty string instead.
 */
package app.data.session

import app.util.JsonUtil
import app.util.PrefsHelper
import im.bean.IMGuestInfoBean

/**
 * 游客信息（guest_info）的缓存与持久化
 */
object UserSession {
    private var currentUser: IMGuestInfoBean? = null

    fun getCurrentUser(): IMGuestInfoBean? = currentUser

    fun getUserId(): Long = currentUser?.userId ?: 0L

    fun restoreUser() {
        val json = PrefsHelper.getString("guest_info")
        // An empty string, as left by saveUser(null), is skipped, so the cached guest is left as
        // it was.
        if (!json.isNullOrEmpty()) {
            currentUser = JsonUtil.fromJson(json, IMGuestInfoBean::class.java)
        }
    }

    fun saveUser(user: IMGuestInfoBean?) {
        currentUser = user
        if (user != null) {
            PrefsHelper.putString("guest_info", JsonUtil.toJson(user))
        } else {
            PrefsHelper.putString("guest_info", "")
        }
    }
}

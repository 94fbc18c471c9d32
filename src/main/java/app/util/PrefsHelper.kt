package app.util

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContext

/**
 * One editor is created once and shared by every put, and each put commits before returning.
 */
object PrefsHelper {

    private var prefs: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        // The init block runs on first use of PrefsHelper, so AppContext.getContext() must already be
        // set. All keys live in the one "app_shared" file.
        prefs = AppContext.getContext().getSharedPreferences("app_shared", Context.MODE_MULTI_PROCESS)
        editor = prefs?.edit()
    }

    /**
     * int类型 存储
     *
     * @param key
     * @param defValue
     */
    fun putInt(key: String?, defValue: Int) {
        editor!!.putInt(key, defValue)
        // commit() writes on the calling thread and returns only after the write.
        editor!!.commit()
    }

    /**
     * String类型 存储
     *
     * @param key
     * @param defValue
     */
    fun putString(key: String?, defValue: String?) {
        editor!!.putString(key, defValue)
        editor!!.commit()
    }

    fun putBoolean(key: String?, defValue: Boolean) {
        editor!!.putBoolean(key, defValue)
        editor!!.commit()
    }

    /**
     * int类型 获取
     *
     * @param key
     * @param defValue
     */
    fun getInt(key: String?, defValue: Int): Int {
        return prefs!!.getInt(key, defValue)
    }

    /**
     * String类型 获取
     *
     * @param key
     * @param defValue
     */
    @JvmOverloads
    fun getString(key: String?, defValue: String = ""): String {
        // If the stored value comes back null, defValue is returned, so callers never get null.
        return prefs!!.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return prefs!!.getBoolean(key, defValue)
    }
}

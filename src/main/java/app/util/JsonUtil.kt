/*
 * Converts between JSON and objects through one shared Gson instance. Any exception is caught, so
 * callers get null instead of a throw, and parse failures are also logged under the "httpJSON"
 * tag.
 */
package app.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonUtil {
    /**
     * Declared as a var: if it is set to null, every method returns null.
     */
    var gson: Gson? = GsonBuilder().create()

    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        try {
            return gson?.fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("httpJSON", e.toString())
        }
        return null
    }
    fun <T> fromJsonType(json: String?, type: Type): T? {
        try {
            return gson?.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("httpJSON", e.toString())
        }
        return null
    }
    fun toJson(any: Any): String? {
        return try {
            gson?.toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

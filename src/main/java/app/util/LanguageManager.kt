/*
 * Keeps the chosen app language code in memory. On first read it loads the code from PrefsHelper
 * under "check_language", and setLanguage writes it back. The code is mapped to a Locale, which
 * wrapContext applies by setting the JVM default and building a context with an updated
 * configuration.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LanguageManager {

    // 当前语言，尚未读取存储时为 null
    var selectedLanguage: String? = null

    val language: String
        get() {
            if (selectedLanguage == null) {
                selectedLanguage = PrefsHelper.getString("check_language","en-us")
            }
            return selectedLanguage ?: "en-us"
        }

    val instance: LanguageManager get() = this

    @JvmName("currentLanguage")
    fun getLanguage(): String = language


    fun getLocale(context: Context?): Locale {
        // Unknown codes fall back to English. For example, "fil" gives Locale("en", "PH"), not a
        // Filipino locale.
        return when (language) {
            "zh-cn" -> Locale.SIMPLIFIED_CHINESE
            "zh-hant" -> Locale.TRADITIONAL_CHINESE
            "en-us" -> Locale.ENGLISH
            "en-id" -> Locale("in", "ID")
            "vi" -> Locale("vi", "VN")
            "fil" -> Locale("en", "PH")
            "th" -> Locale("th", "TH")
            "ms" -> Locale("ms", "MY")
            else -> Locale.ENGLISH
        }
    }
    fun isChinese(): Boolean {
        // Reads the field, not language, so before the first read or setLanguage the field is null
        // and this returns false.
        return "zh-cn" == selectedLanguage || "zh-hant" == selectedLanguage
    }


    fun setLanguage(language: String) {
        selectedLanguage = language
        PrefsHelper.putString("check_language",language)
    }

    fun wrapContext(context: Context): Context {
        val locale = getLocale(context)
        return updateContextLocale(context, locale)
    }

    fun updateContextLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        // From API 17 on, a new context carrying the locale is returned. On older versions the
        // context's own resources are updated in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        } else {
            configuration.locale = locale
            context.resources.updateConfiguration(
                configuration,
                context.resources.displayMetrics
            )
            return context
        }
    }
}

/*
 * Collects device and app facts from Android system services: the secure Android ID and a UUID
 * derived from it, build brand and model, the framework status bar height, and the app's label,
 * package and version name read through PackageManager. A failed package lookup
 * (NameNotFoundException) is printed, and the method then returns null or an empty string instead
 * of throwing. openAppStore builds view intents for the app's own package and starts the first one
 * that resolves.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.UUID

object AppInfo {
    fun getAndroidId(context: Context?): String? {
        return Settings.Secure.getString(
            context?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    val brand: String
        get() = Build.BRAND

    val model: String
        get() = Build.MODEL

    val instance: AppInfo get() = this

    @JvmName("brandName")
    fun getBrand(): String = brand

    @JvmName("modelName")
    fun getModel(): String = model

    @JvmName("statusBarHeightPx")
    fun getStatusBarHeight(): Int = statusBarHeight

    fun getDeviceUuid(context: Context?): String {
        val androidId = getAndroidId(context) ?: ""
        // Both UUID halves come from the same 32-bit hash, so the result depends only on that
        // hash. For a hash of 1, the high half is 1 and the low half is 1 shl 32 = 4294967296.
        return UUID(androidId.hashCode().toLong(), androidId.hashCode().toLong() shl 32).toString()
    }

    val statusBarHeight: Int
        get() {
            // Uses the system resources, so the value is the framework's own status_bar_height
            // dimension in pixels, not one defined by this app.
            val resources = Resources.getSystem()
            return resources.getDimensionPixelSize(
                resources.getIdentifier("status_bar_height", "dimen", "android")
            )
        }

    fun getAppName(context: Context): String? {
        val packageManager: PackageManager = context.packageManager
        try {
            val packageInfo: PackageInfo? =
                packageManager.getPackageInfo(context.packageName!!, 0)
            val labelRes: Int? = packageInfo?.applicationInfo?.labelRes
            // The label is resolved through the app's own resources, so it follows the context's
            // current locale. Only a missing package is caught, and that path returns null.
            return context.resources.getString(labelRes!!)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun getPackageName(context: Context): String {
        return context.packageName
    }

    fun getVersionName(context: Context): String {
        // Stays empty when the package lookup fails.
        var versionName = ""
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(getPackageName(context),0)

            versionName = packageInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
    fun openAppStore(context: Context) {
        try {
            val intent1 = Intent(Intent.ACTION_VIEW)
            intent1.data = Uri.parse("market://details?id=" + getPackageName(context))
            intent1.setPackage("com.android.vending")
            // The Play Store is used when it is installed, i.e. the intent bound to its package
            // resolves. Otherwise the web details page is used. If neither resolves, nothing opens.
            if (intent1.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent1)
                return
            }
            val intent2 = Intent(Intent.ACTION_VIEW)
            intent2.data =
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName(context))
            if (intent2.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent2)
            }
        } catch (e: ActivityNotFoundException) {
            //无可用应用
        }
    }
}

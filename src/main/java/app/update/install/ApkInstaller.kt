/*
 * Opens the system installer on an APK file with an ACTION_VIEW intent typed as a package archive.
 * From Android N the file is shared as a FileProvider content URI with read permission granted;
 * older versions get a plain file URI. Any failure is logged and the call returns without
 * installing.
 */
package app.update.install

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

object ApkInstaller {

    /**
     * 安装app
     *
     * @param context
     * @param installFile  APK文件
     */
    fun installApk(context: Context, installFile: File): Unit {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //            参数2：清单文件中provider节点里面的authorities ;参数3：共享的文件
                var apkUri: Uri
                if (context is Activity) {
                    // An Activity can start the installer in its own task, so setFlags drops
                    // NEW_TASK there; other contexts keep it, which startActivity requires outside
                    // an Activity.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                try {
                    // The authority must match the provider declared in the manifest; if building
                    // the URI throws, nothing is launched.
                    apkUri = FileProvider.getUriForFile(
                        context.applicationContext,
                        context.packageName.toString() + ".fileProvider",
                        installFile
                    )
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i("testDownload", e.toString())
                    return
                }
            } else {
                intent.setDataAndType(
                    Uri.fromFile(installFile), "application/vnd.android.package-archive"
                );
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("testDownload", e.toString())
        }
    }
}

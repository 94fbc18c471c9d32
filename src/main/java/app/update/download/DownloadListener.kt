/*
 * Callbacks for an APK download: progress percentages, then a success or failure.
 */
package app.update.download

import java.io.File

interface DownloadListener {
    /**
     * 下载进度回调
     */
    fun onProgress(progress: Int)

    /**
     * 下载安装包成功时回调
     */
    fun onSuccess(apkFile: File)

    /**
     * 下载安装包失败时回调
     */
    fun onFailure()
}

package app.download.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import java.io.File

/**
 * The only state is the log tag, so the one shared instance below can serve every caller.
 */
class DownloadUtil {
    private val logTag = "DownloadUtil_TAG"

    companion object {
        /**
         * Built on first access; SYNCHRONIZED mode gives concurrent first callers the same object.
         */
        val instance: DownloadUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadUtil()
        }
    }

    /**
     * 全部下载
     */
    fun downloadAll(mContext: Context, subDir: String?, mList: ArrayList<String>) {
        // 获取下载路径
        val dirPath =
            mContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?.absolutePath
        // 保存下载内容的目录
        val outPutDir =
            if (TextUtils.isEmpty(subDir)) {
                // A null or empty subDir saves into the app's external Downloads directory itself;
                // otherwise into a child folder of it.
                File(dirPath)
            } else {
                File("$dirPath/$subDir")
            }
        // 构造下载队列
        val builder = h.o.a.a.e()
        builder.n(outPutDir)
        builder.m(10)
        val queue = builder.l()
        Log.i(logTag, "downFile  " + outPutDir.absolutePath)
        // Every url goes into the same queue, and duplicates are added as given. map is used only
        // for its side effect; its result is discarded.
        mList.map { queue.b(it) }
        // These queue callbacks only log, so nothing is reported back to the caller of
        // downloadAll.
        queue.d(object : h.o.a.b {
            override fun b(context: h.o.a.a) {
                Log.i(logTag, "所有任务下载完成")
            }

            override fun a(
                context: h.o.a.a,
                task: h.o.a.e,
                cause: h.o.a.j.e.a,
                exception: Exception?,
                i: Int
            ) {
                Log.i(logTag, "单个任务下载完成")
            }
        })
        // Every per-task callback here also only logs. Callers get no completion, file or error
        // signal from this method.
        queue.c().f(object : h.o.a.c() {
            override fun g(task: h.o.a.e, i: Int, value: Long) {
                val info = task.l()
                val downloadProgressMessage = ("fetchProgress  "
                        + task.b() + "  "
                        + i + " "
                        + task.u() + "  "
                        + task.o() + "   "
                        + task.l() + " "
                        + value)
                Log.i(logTag, downloadProgressMessage)
            }

            override fun i(task: h.o.a.e, i: Int, value: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectEnd")
            }

            override fun k(task: h.o.a.e, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectStart")
            }

            override fun d(task: h.o.a.e, i: Int, value: Long) {
                Log.i(logTag, "fetchStart")
            }

            override fun c(task: h.o.a.e, i: Int, value: Long) {
                Log.i(logTag, "fetchEnd")
            }

            override fun b(task: h.o.a.e, cause: h.o.a.j.e.a, exception: Exception?) {
                Log.i(logTag, "taskEnd")
            }

            override fun f(task: h.o.a.e, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialStart")
            }

            override fun j(task: h.o.a.e, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialEnd")
            }

            override fun e(task: h.o.a.e, info: h.o.a.j.d.c) {
            }

            override fun h(task: h.o.a.e, info: h.o.a.j.d.c, cause: h.o.a.j.e.b) {
                Log.i(logTag, "downloadFromBeginning")
            }

            override fun a(task: h.o.a.e) {
                Log.i(logTag, "taskStart")
            }
        })
    }

    /**
     * 单个文件下载
     */
    fun downloadFile(
        mContext: Context,
        subDir: String?,
        url: String,
        downloadListener: DownloadListener
    ) {
        // 获取下载路径
        val cache =
            mContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?.absolutePath
        // 保存下载内容的目录
        val outPutDir =
            if (TextUtils.isEmpty(subDir)) {
                // Same folder rule as downloadAll: a null or empty subDir uses the Downloads
                // directory itself.
                File(cache)
            } else {
                File("$cache/$subDir")
            }
        val filename = url.substring(url.lastIndexOf("/") + 1)
        val outFile = File(outPutDir, filename)
        // An existing file is reported at once and nothing is queued, so the listener runs on the
        // calling thread before this method returns.
        if (outFile.exists()) {
            downloadListener.onDownloaded(outFile)
            return
        }
        // 构造下载队列
        val builder = h.o.a.a.e()
        builder.n(outPutDir)
        builder.m(10)
        val queue = builder.l()
        // Only this one url is queued, so the task callbacks below all concern it.
        queue.b(url)
        queue.d(object : h.o.a.b {
            override fun b(context: h.o.a.a) {
                Log.i(logTag, "所有任务下载完成")
            }

            override fun a(
                context: h.o.a.a,
                task: h.o.a.e,
                cause: h.o.a.j.e.a,
                exception: Exception?,
                i: Int
            ) {
                Log.i(logTag, "单个任务下载完成")
            }
        })

        queue.c().f(object : h.o.a.c() {
            override fun b(task: h.o.a.e, cause: h.o.a.j.e.a, exception: Exception?) {
                Log.i(logTag, "taskEnd")
            }

            override fun d(task: h.o.a.e, i: Int, value: Long) {
                Log.i(logTag, "fetchStart")
            }

            override fun c(task: h.o.a.e, i: Int, value: Long) {
                Log.i(logTag, "fetchEnd")
                // downloadListener is called only from here and for an existing file. It is
                // skipped when m() returns null, and no failure path calls it.
                val localFilePath = task.m()// 获取已下载的文件(保存在本地)
                if (null != localFilePath) {
                    downloadListener.onDownloaded(localFilePath)
                }
            }

            override fun g(task: h.o.a.e, i: Int, value: Long) {
                val info = task.l()
                val mInfo = ("fetchProgress  "
                        + task.b() + "  " + i
                        + " " + task.u()
                        + "  " + task.o()
                        + "   " + task.l()
                        + " " + value)
                Log.i(logTag, mInfo)
            }

            override fun i(
                task: h.o.a.e, i: Int,
                value: Int,
                map: MutableMap<String, MutableList<String>>
            ) {
                Log.i(logTag, "connectEnd")
            }

            override fun k(task: h.o.a.e, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectStart")
            }

            override fun j(task: h.o.a.e, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialEnd")
            }

            override fun e(task: h.o.a.e, info: h.o.a.j.d.c) {
            }

            override fun h(task: h.o.a.e, info: h.o.a.j.d.c, cause: h.o.a.j.e.b) {
                Log.i(logTag, "downloadFromBeginning")
            }

            override fun a(task: h.o.a.e) {
                Log.i(logTag, "taskStart")
            }

            override fun f(task: h.o.a.e, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialStart")
            }
        })

    }
}

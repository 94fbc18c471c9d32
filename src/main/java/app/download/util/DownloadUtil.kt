/*
 * Downloads files with OkDownload into the app's external Downloads directory, or a subdirectory
 * of it. Both methods build the same output directory, bind URLs to a one-shot DownloadContext
 * with a 10 ms minimum progress-callback interval, and start the tasks in parallel. The context
 * listener and most task callbacks only write log lines. downloadFile also checks for an already
 * completed file first, and otherwise reports the task's outcome to the app's DownloadListener
 * from taskEnd. One shared instance is obtained through getInstance.
 */
package app.download.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File

/**
 * Holds no mutable state besides the constant log tag, so the one shared instance can be used for
 * any number of downloads.
 */
class DownloadUtil {
    private val logTag = "DownloadUtil_TAG"

    companion object {
        /**
         * SYNCHRONIZED lazy creation means the first getInstance call builds the object under a
         * lock, and every later call from any thread gets that same object.
         */
        private val lazyInstance: DownloadUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadUtil()
        }
        fun getInstance() = lazyInstance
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
                // A null or empty subDir saves straight into the Downloads directory.
                File(dirPath)
            } else {
                // Otherwise the subdirectory is appended as given; for example, subDir "apk" gives
                // "<downloads>/apk", and "a/b" nests two levels.
                File("$dirPath/$subDir")
            }
        // 构造下载队列
        val builder = DownloadContext.QueueSet()
        // Every task bound to this queue saves under outPutDir. bind is given no file name here.
        builder.setParentPathFile(outPutDir)
        // Progress callbacks for a task arrive no more often than once every 10 ms.
        builder.setMinIntervalMillisCallbackProcess(10)
        // commit turns the queue settings into the DownloadContext builder that the URLs are bound
        // to. It must run before bind, setListener and build.
        val queue = builder.commit()
        Log.i(logTag, "downFile  " + outPutDir.absolutePath)
        // Each URL in mList becomes its own task, in list order. An empty list gives a context
        // with no tasks.
        mList.map { queue.bind(it) }
        // Only logs. queueEnd is reached once every bound task has ended, and taskEnd fires for
        // each task as it finishes.
        queue.setListener(object : DownloadContextListener {
            override fun queueEnd(context: DownloadContext) {
                Log.i(logTag, "所有任务下载完成")
            }

            override fun taskEnd(
                context: DownloadContext,
                task: DownloadTask,
                cause: EndCause,
                exception: Exception?,
                i: Int
            ) {
                Log.i(logTag, "单个任务下载完成")
            }
        })
        // Starts every bound task at once and returns without waiting. No callback below reports
        // back, so the caller of downloadAll learns nothing about success or failure.
        queue.build().startOnParallel(object : com.liulishuo.okdownload.DownloadListener {
            override fun fetchProgress(task: DownloadTask, i: Int, value: Long) {
                val info = task.info
                // One log line per progress callback: task id, the callback's index argument, URL,
                // file name, breakpoint info and the value argument.
                val downloadProgressMessage = ("fetchProgress  "
                        + task.id + "  "
                        + i + " "
                        + task.url + "  "
                        + task.filename + "   "
                        + task.info + " "
                        + value)
                Log.i(logTag, downloadProgressMessage)
            }

            override fun connectEnd(task: DownloadTask, i: Int, value: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectEnd")
            }

            override fun connectStart(task: DownloadTask, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectStart")
            }

            override fun fetchStart(task: DownloadTask, i: Int, value: Long) {
                Log.i(logTag, "fetchStart")
            }

            override fun fetchEnd(task: DownloadTask, i: Int, value: Long) {
                Log.i(logTag, "fetchEnd")
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, exception: Exception?) {
                Log.i(logTag, "taskEnd")
            }

            override fun connectTrialStart(task: DownloadTask, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialStart")
            }

            override fun connectTrialEnd(task: DownloadTask, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialEnd")
            }

            // Resuming from a breakpoint is the one event that is not logged.
            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            }

            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                Log.i(logTag, "downloadFromBeginning")
            }

            override fun taskStart(task: DownloadTask) {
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
                // Same directory rule as downloadAll: a null or empty subDir means the Downloads
                // directory itself.
                File(cache)
            } else {
                File("$cache/$subDir")
            }
        val filename = url.substring(url.lastIndexOf("/") + 1)
        // Used only for the already-downloaded check. The queued task gets no file name from bind,
        // so its saved file is read back from task.file in taskEnd.
        val outFile = File(outPutDir, filename)
        // An existing, completely downloaded file is reported at once and nothing is queued, so the
        // listener runs on the calling thread before this method returns.
        if (outFile.exists() && StatusUtil.isCompleted(url, outPutDir.absolutePath, filename)) {
            downloadListener.onDownloaded(outFile)
            return
        }
        // 构造下载队列
        val builder = DownloadContext.QueueSet()
        builder.setParentPathFile(outPutDir)
        builder.setMinIntervalMillisCallbackProcess(10)
        val queue = builder.commit()
        // Exactly one task is bound, so taskEnd below runs once for this call.
        queue.bind(url)
        queue.setListener(object : DownloadContextListener {
            override fun queueEnd(context: DownloadContext) {
                Log.i(logTag, "所有任务下载完成")
            }

            override fun taskEnd(
                context: DownloadContext,
                task: DownloadTask,
                cause: EndCause,
                exception: Exception?,
                i: Int
            ) {
                Log.i(logTag, "单个任务下载完成")
            }
        })

        // Unlike the early-return path, the result here arrives through OkDownload's callbacks
        // after this method has returned.
        queue.build().startOnParallel(object : com.liulishuo.okdownload.DownloadListener {
            override fun taskEnd(task: DownloadTask, cause: EndCause, exception: Exception?) {
                Log.i(logTag, "taskEnd")
                // downloadListener is called only from here, once the whole file is in, and for an
                // existing file. Any other end of the task is reported through onFailed.
                val localFilePath = task.file// 获取已下载的文件(保存在本地)
                // Any cause other than COMPLETED, such as an error or a cancel, calls onFailed, as
                // does a task with no file. The exception is not passed on to the listener.
                if (cause == EndCause.COMPLETED && null != localFilePath) {
                    downloadListener.onDownloaded(localFilePath)
                } else {
                    downloadListener.onFailed()
                }
            }

            override fun fetchStart(task: DownloadTask, i: Int, value: Long) {
                Log.i(logTag, "fetchStart")
            }

            override fun fetchEnd(task: DownloadTask, i: Int, value: Long) {
                Log.i(logTag, "fetchEnd")
            }

            // Only logs; progress is never forwarded to downloadListener.
            override fun fetchProgress(task: DownloadTask, i: Int, value: Long) {
                val info = task.info
                val mInfo = ("fetchProgress  "
                        + task.id + "  " + i
                        + " " + task.url
                        + "  " + task.filename
                        + "   " + task.info
                        + " " + value)
                Log.i(logTag, mInfo)
            }

            override fun connectEnd(
                task: DownloadTask, i: Int,
                value: Int,
                map: MutableMap<String, MutableList<String>>
            ) {
                Log.i(logTag, "connectEnd")
            }

            override fun connectStart(task: DownloadTask, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectStart")
            }

            override fun connectTrialEnd(task: DownloadTask, i: Int, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialEnd")
            }

            // Resuming from a breakpoint logs nothing here either.
            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            }

            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                Log.i(logTag, "downloadFromBeginning")
            }

            override fun taskStart(task: DownloadTask) {
                Log.i(logTag, "taskStart")
            }

            override fun connectTrialStart(task: DownloadTask, map: MutableMap<String, MutableList<String>>) {
                Log.i(logTag, "connectTrialStart")
            }
        })

    }
}

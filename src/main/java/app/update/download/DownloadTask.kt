/*
 * Downloads an APK over HTTP into a timestamped file under the given directory and reports through
 * a DownloadListener. download moves the work onto the IO dispatcher, where runDownload first
 * calls getContentLength, which makes its own request. It then streams the body of a second
 * request into the file. Progress, success and failure callbacks all arrive on that background
 * thread.
 */
package app.update.download

import android.util.Log
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadTask {

    fun download(downloadUrl: String, path: String, listener: DownloadListener?) {
        // GlobalScope ties the job to no lifecycle, so download returns at once and the job is not
        // kept for cancelling.
        GlobalScope.launch(context = Dispatchers.IO) {
            runDownload(downloadUrl = downloadUrl, path = path, listener = listener)
        }
    }

    private fun runDownload(downloadUrl: String, path: String, listener: DownloadListener?) {
        var inputStream: InputStream? = null
        var randomAccessFile: RandomAccessFile? = null
        try {
            var downloadLength = 0L
            val fileStart = "/bola_"
            val fileEnd = ".apk"
            var timeCurrent = System.currentTimeMillis()
            val fileName = fileStart + timeCurrent + fileEnd
            val file = File(path + fileName)
            if (file.exists()) {
                downloadLength = file.length()
            }
            Log.i("testProgress", "111path  ${file.absolutePath}")
            val contentLength = getContentLength(downloadUrl)
            // A size of zero means the length request failed or reported an empty body; stopping
            // here also keeps the progress division below from dividing by zero.
            if (contentLength == 0L) {
                listener?.onFailure()
                return
            }
            val client = OkHttpClient()
            val downloadRequest = Request.Builder()
                .url(downloadUrl)
                .build()
            val response = client.newCall(downloadRequest).execute()
            if (response != null && response.isSuccessful) {
                inputStream = response.body?.byteStream()
                randomAccessFile = RandomAccessFile(file, "rw")
                // Writing starts after any bytes the file already holds, and those bytes count
                // toward progress.
                randomAccessFile.seek(downloadLength)
                val buffer = ByteArray(1024)
                var total = 0
                var len = 0
                while (inputStream?.read(buffer).also {
                        if (it != null) {
                            len = it
                        }
                    } != -1) {
                    total += len
                    randomAccessFile.write(buffer, 0, len)
                    // Example: 300 bytes read, none before, 1200 in total gives 300 * 100 / 1200 =
                    // 25.
                    val progress: Int = (((total + downloadLength) * 100) / contentLength).toInt()
                    listener?.onProgress(progress)
                }
                response.body?.close()
                // Returning here skips the failure call at the end, while the finally block still
                // closes both streams.
                listener?.onSuccess(file)
                return
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                randomAccessFile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached when there was no successful response or an IOException occurred
        listener?.onFailure()
    }

    /**
     * Issues a full GET and returns the body's declared length, or 0 when the response is not
     * successful or has no body.
     */
    private fun getContentLength(downloadUrl: String): Long {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(downloadUrl)
            .build()
        val response = client.newCall(request).execute()
        if (response != null && response.isSuccessful) {
            val contentLength = response.body?.contentLength() ?: 0L
            response.close()
            return contentLength
        }
        return 0
    }
}

package app.download.util

import java.io.File

interface DownloadListener {
    /**
     * Receives the saved file; downloadFile never calls it on failure.
     */
    fun onDownloaded(outFile: File)

    /**
     * Told when downloadFile's task ends without the file.
     */
    fun onFailed() {}
}

/*
 * Uploads crash logs from the "dgcrs" cache directory in the background and deletes each file
 * whose upload result is not a failure. Each file is read whole, Base64-encoded and sent with the
 * first two "&&"-separated parts of its name to AppContextHolder.crashUploader. Files whose names
 * do not split into exactly three parts stay on disk. A missing directory makes listFiles return
 * null, so the work succeeds without doing anything.
 */
package lt.evtaro.commons.utils.crash

import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import android.content.Context
import java.io.File
import base.AppContextHolder

class CrashLogUploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val logsDirectory = File(AppContextHolder.context.cacheDir, "dgcrs")
            logsDirectory.listFiles()?.forEach { logFile ->
                // file name holds three parts separated by "&&"
                val logFileInfo = logFile.name.split("&&")
                val logFileContent: String? =
                    Base64.encodeToString(logFile.readBytes(), Base64.DEFAULT)
                if (logFileInfo.size == 3 && logFileContent != null) {
                    try {
                        val data =
                            AppContextHolder.crashUploader(
                                logFileInfo[0],
                                logFileInfo[1],
                                logFileContent
                            )
                        if (!data.isFailure) {
                            logFile.delete()
                        }
                    } catch (e: Exception) {
                        // An exception from one upload skips only that file, which stays on disk
                        // for a later run, and the loop moves on to the next file.
                        return@forEach
                    }
                }
            }
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}

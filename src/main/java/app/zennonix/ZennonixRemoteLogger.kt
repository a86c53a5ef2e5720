package app.zennonix

import android.content.Context
import app.analytics.tracker.TrackerApi
import java.io.File
import kotlinx.coroutines.coroutineScope
import provider.AppContextProvider
import zennonix.api.SyncResult
import zennonix.api.SyncSource

/**
 * The logger module's remote logger: while the user lets the app's logs be sent (the logger switch
 * of the analytics settings), keeps each log entry the app writes in a file of the device's row
 * ("<device row>-x", a JSON array left open for the next entry), and sends each file to the analytics
 * server (RemoteLogLambda) when the logs are refreshed; a sent file is removed.
 */
class ZennonixRemoteLogger(
    val context: Context,
    private val devices: TrackerApi,
    authProtocol: SyncSource
) : SyncController {

    /** Runs a log upload with a bearer token for the device and user rows. */
    class LogFetcher(private val authProtocol: SyncSource) {
        suspend fun fetch(deviceRowId: Int, userRowId: Int, upload: LogSendLambda): SyncResult =
            authProtocol.runSyncFlow(deviceRowId, userRowId, upload)
    }

    val fetcher = LogFetcher(authProtocol)

    private val folder: File get() = File(context.filesDir, "zennonix_logs")

    override fun isEnabled(): Boolean = AppContextProvider.corePreferences().getBoolean("logs_sync_enabled", false)

    override fun setEnabled(enabled: Boolean) {
        AppContextProvider.corePreferences().edit().putBoolean("logs_sync_enabled", enabled).apply()
    }

    /** Keeps one log entry (a JSON object's text) for the next upload. */
    override suspend fun syncFolder(folderName: String) {
        if (!isEnabled) return
        val deviceRowId = devices.fetchDeviceInfo()?.rowId ?: return
        val file = File(folder.apply { mkdirs() }, "$deviceRowId-x")
        file.appendText(if (file.exists()) ",$folderName" else "[$folderName")
    }

    /** Sends the kept entries, one upload per file. */
    override suspend fun refresh() {
        val files = folder.listFiles() ?: return
        coroutineScope {
            for (file in files) {
                if (RemoteLogLambda(this@ZennonixRemoteLogger, file.name, file.readText())(this).isSuccess) file.delete()
            }
        }
    }
}

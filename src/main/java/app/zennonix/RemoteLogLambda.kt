/*
 * Parses a dash-separated range and a raw log string, then passes a LogSendLambda to the
 * resolver's fetcher along with the two range numbers. A parse failure is logged when the debug
 * check allows it, and the call then ends with a result marked successful.
 */
package app.zennonix

import zennonix.api.SyncResult
import android.util.Log
import com.zoho.zennonix.core.d_2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class RemoteLogLambda(
    private val resolver: ZennonixRemoteLogger,
    private val range: String,
    private val logs: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): SyncResult {

        val parsedRange = runCatching {
            // For example, "0-10" splits into two parts and gives (0, -1), while "5-9-2" gives (5,
            // 9); any other part count gives null, and a non-numeric part throws and is caught.
            val value = range.split("-")
            when (value.size) {
                2 -> value[0].toInt() to -1
                3 -> value[0].toInt() to value[1].toInt()
                else -> null
            }
        }.onFailure { logFailure(it) }
            .getOrNull()
            ?: return failureResult()

        val json = runCatching {
            JSONObject().apply{
                // The closing bracket is added here, so logs must already start with '[' and hold
                // comma-separated entries.
                put("logs", JSONArray("$logs]"))
            }

        }.onFailure { logFailure(it) }
            .getOrNull()
            ?: return failureResult()

        val lambda = LogSendLambda(json, resolver)
        return resolver.fetcher.fetch(parsedRange.first, parsedRange.second, lambda)
    }

    private fun failureResult() = SyncResult(null).apply {
        success = true
        errorType = SyncResult.ErrorType.SUCCESS
    }

    private fun logFailure(e: Throwable) {
        val message = "ZennonixRemoteLogger:\n${e.stackTraceToString()}"
        if (d_2.a_2.h()) {
            Log.e("Zennonix Debug", message, null)
        }
    }
}

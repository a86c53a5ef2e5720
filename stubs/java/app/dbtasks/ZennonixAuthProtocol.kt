// Stand-in for the analytics SDK ("zennonix") core's authorised call flow: finds the device and
// user records, gets a bearer token for the app from the analytics server, runs the caller's
// request with them over HTTP and reports the outcome. Only the members the app calls.
package app.dbtasks

import android.content.Context
import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import com.zoho.zennonix.core.ZennonixResourceProcessor
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import zennonix.api.ApiRequest
import zennonix.api.ApiRequest.ApiRequestBuilder
import zennonix.api.Fetcher
import zennonix.api.SyncResult
import zennonix.api.SyncSource
import zennonix.crash.PreFetchedRequestLambda

internal class ZennonixAuthProtocol(
    private val deviceManager: ZennonixDeviceManager,
    private val userManager: ZennonixUserManager
) : SyncSource {
    private val fetcher = HttpFetcher()

    /** Runs the call with a bearer token for the device (and user, -1 for none); its answer gives the outcome. */
    override suspend fun runSyncFlow(
        deviceInfoId: Int,
        userId: Int,
        block: suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> Any?
    ): SyncResult {
        val device = deviceManager.getDevice(deviceInfoId)
            ?: return SyncResult(false, JSONObject(), SyncResult.ErrorType.SERVER)
        val user = if (userId == -1) null else userManager.findUserByRow(userId)
        return try {
            val token = bearerToken(device)
                ?: return SyncResult(false, JSONObject(), SyncResult.ErrorType.SERVER)
            val response = block(fetcher, token, device, user) as? ZennonixResponse<*>
            val body = response?.body as? JSONObject ?: JSONObject()
            when {
                response?.isSuccess == true -> SyncResult(true, body, SyncResult.ErrorType.SUCCESS)
                response?.code == 429 -> SyncResult(false, body, SyncResult.ErrorType.URL_THROTTLING_ERROR)
                else -> SyncResult(false, body, SyncResult.ErrorType.SERVER)
            }
        } catch (e: UnknownHostException) {
            SyncResult(false, JSONObject(), SyncResult.ErrorType.UNKNOWN_HOST)
        } catch (e: IOException) {
            SyncResult(false, JSONObject(), SyncResult.ErrorType.NETWORK)
        }
    }

    /** Runs the call with a bearer token for the device (and user); gives the call's result, null when there is no token. */
    override suspend fun <T> runSyncPlain(deviceInfoId: Int, userId: Int, block: PreFetchedRequestLambda<T>): T? {
        val device = deviceManager.getDevice(deviceInfoId) ?: return null
        val user = if (userId == -1) null else userManager.findUserByRow(userId)
        val token = bearerToken(device) ?: return null
        return block(fetcher, token, device, user)
    }

    /** The analytics server's bearer token for the app on this device. */
    private suspend fun bearerToken(device: DeviceInfo): String? {
        val tokenRequest = ApiRequestBuilder("/sdk/api/zennonix/v1/app/bearertoken")
            .setHeaders(hashMapOf("mapid" to device.mapId, "apid" to device.apId)).build()
        return (fetcher.fetch(tokenRequest, false)?.body as? JSONObject)?.optString("token")
    }

    /** Sends a request to the analytics server: a POST with its text body or its file as multipart. */
    private class HttpFetcher : Fetcher {
        override suspend fun fetch(apiRequest: ApiRequest, flag: Boolean): ZennonixResponse<*> = withContext(Dispatchers.IO) {
            val query = apiRequest.queryParams.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
            val url = URL(ZennonixResourceProcessor().serverUrl + apiRequest.path + if (query.isEmpty()) "" else "?$query")
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                apiRequest.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                val part = apiRequest.filePart
                if (part != null) {
                    val boundary = "zennonix" + System.nanoTime()
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    DataOutputStream(connection.outputStream).use { out ->
                        out.writeBytes("--$boundary\r\nContent-Disposition: form-data; name=\"${part.fileParamName}\"; filename=\"${part.fileName}\"\r\nContent-Type: ${part.mimeType}\r\n\r\n")
                        out.write(part.file.readBytes())
                        out.writeBytes("\r\n--$boundary--\r\n")
                    }
                } else {
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write((apiRequest.body ?: "").toByteArray()) }
                }
                val code = connection.responseCode
                val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText()
                ZennonixResponse(code, text?.let { runCatching { JSONObject(it) }.getOrNull() })
            } finally {
                connection.disconnect()
            }
        }
    }
}

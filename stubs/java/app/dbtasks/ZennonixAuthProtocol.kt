// Stand-in for the analytics SDK ("zennonix") core's authorised call flow (its sync repository,
// zennonix/api/ZennonixSyncRepository, is out of the build): finds the device and user records, gets a
// bearer token for the app from the analytics server, runs the caller's request with them (through the
// core's IoFetcher) and reports the outcome. Only the members the app calls.
package app.dbtasks

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import java.io.IOException
import java.net.UnknownHostException
import org.json.JSONObject
import zennonix.api.ApiRequest
import zennonix.api.ApiRequest.ApiRequestBuilder
import zennonix.api.Fetcher
import zennonix.api.IoFetcher
import zennonix.api.SyncResult
import zennonix.api.SyncSource
import zennonix.crash.PreFetchedRequestLambda

internal class ZennonixAuthProtocol(
    private val deviceManager: ZennonixDeviceManager,
    private val userManager: ZennonixUserManager
) : SyncSource {
    private val fetcher: Fetcher = IoFetcher()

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
        return (fetcher.fetch(tokenRequest, false).body as? JSONObject)?.optString("token")
    }
}

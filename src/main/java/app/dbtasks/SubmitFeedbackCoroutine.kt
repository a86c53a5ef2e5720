/*
 * Builds and sends the add-feedback request for one stored FeedbackEntity, as a suspend function
 * that receives the fetcher, auth token, device info and optional user info. The stored feedback
 * JSON is wrapped with device metadata, and the result of f_2.m on that string is URL-encoded into
 * the feedinfo query parameter. Whether user info is present decides which identity parameters are
 * sent: a user adds device id, user token and a non-blank push token, while no user sends only the
 * anonymous device id.
 */
package app.dbtasks

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.ApiRequest.ApiRequestBuilder
import zennonix.api.Fetcher
import com.zoho.zennonix.core.f_2
import org.json.JSONObject
import java.net.URLEncoder
import java.util.HashMap

internal class SubmitFeedbackCoroutine(
    private val feedback: FeedbackEntity,
    private val repository: FeedbackSyncWorker
) : suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> ZennonixResponse<*>? {

    override suspend operator fun invoke(
        apiClient: Fetcher,
        authToken: String,
        deviceInfo: DeviceInfo,
        userInfo: ZennonixUserInfo?
    ): ZennonixResponse<*>? {
        val jsonObject = JSONObject()
        // Body shape: meta holds device metadata and feedinfo the parsed stored JSON; malformed
        // feedInfoJson throws JSONException here.
        jsonObject.put("meta", deviceInfo.toMetaJson()!!)
        jsonObject.put("feedinfo", JSONObject(feedback.feedInfoJson))

        val authorization = "Bearer $authToken"
        // An empty guestMam string means no guestmam header is sent.
        val guestMam = if (feedback.guestMam.isNotEmpty()) {
            f_2.q(repository.context, feedback.guestMam)
        } else null

        val dId = if (userInfo != null) deviceInfo.deviceId else null
        // Example: a user whose pushToken is " " sends no customergroupid, because a blank token
        // becomes null.
        val csGroup = if (userInfo != null) userInfo.pushToken.takeIf { it.isNotBlank() } else null
        val switchAnonDevice = if (userInfo == null) deviceInfo.anonymousDeviceId else null
        val userToken = if (userInfo != null) userInfo.jwtToken else null
        val encodedFeedback = f_2.m(repository.context, jsonObject.toString())

        val builder = ApiRequestBuilder("/sdk/api/zennonix/v1/addfeedback")
        val headers = HashMap<String, String>()
        headers["Authorization"] = authorization
        headers["mapid"] = deviceInfo.mapId
        headers["apid"] = deviceInfo.apId
        if (guestMam != null) {
            headers["guestmam"] = guestMam
        }
        headers["Content-Encoding"] = "application/gzip"
        builder.setHeaders(headers)

        val queryParams = HashMap<String, String>()
        queryParams["feedinfo"] = URLEncoder.encode(encodedFeedback)
        if (dId != null) {
            queryParams["deviceid"] = dId
        }
        if (switchAnonDevice != null) {
            queryParams["anondeviceid"] = switchAnonDevice
        }
        if (csGroup != null) {
            queryParams["customergroupid"] = csGroup
        }
        if (userToken != null) {
            queryParams["userid"] = userToken
        }
        builder.setQueryParams(queryParams)

        val request = builder.build()
        return apiClient.fetch(request, false)
    }
}

/*
 * Builds and sends one engagement upload. Device metadata is added to the payload, which is
 * serialized and passed through f_2.m to make the request body. The endpoint depends on the shape
 * of the events array, and the identity query parameters depend on whether user info exists. The
 * fetcher's response is returned unchanged.
 */
package app.engagement

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.ApiRequest
import zennonix.api.Fetcher
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import org.json.JSONObject

internal class EngagementRequestBuilder(private val payload: JSONObject,
                               private val repository: EngagementManagerImpl) {
    suspend operator fun invoke(apiClient: Fetcher,
                                token: String,
                                deviceInfo: DeviceInfo,
                                userInfo: ZennonixUserInfo?): Any? {
        // toJson must return non-null here. The meta object is put into the caller's payload, so
        // the passed JSONObject is changed and a repeated call overwrites its meta key.
        val meta = deviceInfo.toJson()!!
        payload.put("meta", meta)
        val payloadStr = payload.toString()
        val compressedEventsStr = f_2.m(repository.context, payloadStr)

        var isEventArrayAvailable = false

        // The flag stays false when events is missing, empty, or its first element has no
        // long-convertible event value. For example, [{"event":12}] sets it true, while
        // [{"event":"click"}] throws and leaves it false. Only the first element is checked.
        if (payload.has("events")) {
            val jsonArray = payload.getJSONArray("events")
            if (jsonArray.length() != 0) {
                try {
                    jsonArray.getJSONObject(0).getLong("event")
                    isEventArrayAvailable = true
                } catch (exc: Exception) {
                    isEventArrayAvailable = false
                }
            } else {
                isEventArrayAvailable = false
            }
        }

        val appId = deviceInfo.appId
        val mapId = deviceInfo.mapId
        // Events with numeric ids go to the v1.1 endpoint
        val url = when {
            isEventArrayAvailable -> "/sdk/api/zennonix/v1_1/engagement/add"
            d_2.r -> "/sdk/api/zennonix/v1/debug/engagement/add"
            else -> "/sdk/api/zennonix/v2/engagement/add"
        }
        val authToken = "Bearer $token"
        // Only one of deviceid or anondeviceid is picked: deviceid when a user is present,
        // otherwise anondeviceid. Null values are then left out of the query.
        val deviceId = if (userInfo != null) deviceInfo.deviceId else null
        val anonDeviceId = if (userInfo == null) deviceInfo.anonDeviceId else null
        val customerGroupId = userInfo?.pushToken?.takeIf { !it.isNullOrBlank() }
        val userId = userInfo?.jwtToken


        val headers = hashMapOf(
            "Authorization" to authToken,
            "mapid" to mapId,
            "apid" to appId,
            "Content-Encoding" to "application/gzip",
        )

        val queryParams = hashMapOf<String, String>()
        deviceId?.let { queryParams["deviceid"] = it }
        anonDeviceId?.let { queryParams["anondeviceid"] = it }
        customerGroupId?.let { queryParams["customergroupid"] = it }
        userId?.let { queryParams["userid"] = it }
        val apiRequest = ApiRequest.ApiRequestBuilder(url).apply {
            setHeaders(headers)
            setQueryParams(queryParams)
            setBody(compressedEventsStr)
        }.build()

        return apiClient.fetch(apiRequest, false)
    }
}

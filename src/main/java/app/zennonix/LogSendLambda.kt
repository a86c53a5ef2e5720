/*
 * Implements a suspend function type that adds device metadata to the held JSON payload, turns the
 * payload into the request body and sends one log request. The endpoint, the headers and the query
 * parameters are built from the device info and the optional user info. With user info present,
 * the request names the device and the user; without it, only the anonymous device id is sent.
 */
package app.zennonix

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.ApiRequest
import zennonix.api.Fetcher
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import org.json.JSONObject

class LogSendLambda(
    private val payload:JSONObject,
    private val resolver: ZennonixRemoteLogger
) : suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> Any {

    override suspend operator fun invoke(fetcher: Fetcher, headerKey:String, deviceInfo: DeviceInfo, users: ZennonixUserInfo?):Any{
        val apiUrl:String

        // Mutates the shared payload, so each call overwrites the same meta key; the !! throws if
        // metaJson returns null.
        payload.put("meta", deviceInfo.metaJson()!!)
        val consentUrl = f_2.m(resolver.context, payload.toString())

        val sdkEnabled = d_2.r
        apiUrl = if (sdkEnabled) "/sdk/api/zennonix/v1/debug/log/add"
                 else "/sdk/api/zennonix/v1_1/log/add"


        val auth = "Bearer $headerKey"
        // When users is null, deviceid and customergroupid are dropped and anondeviceid is sent
        // instead; a blank push token also drops customergroupid.
        val deviceId = if (users == null) null else deviceInfo.deviceId
        val customerGroupid = if (users == null || users.pushToken.isBlank()) null else users.pushToken
        val anonId = if(users == null)deviceInfo.anonDeviceId else null
        val userId = users?.userId
        val mapId = deviceInfo.mapId
        val appId = deviceInfo.appId

        val apiRequest = ApiRequest.ApiRequestBuilder(apiUrl)
       val headers =  hashMapOf(
            "Authorization" to auth,
            "mapid" to mapId,
            "apid" to appId,
            "Content-Encoding" to "application/gzip"
        )

        apiRequest.headers = headers

       // Only non-null values are added, so a missing id adds no query key at all.
       val query=  hashMapOf<String,String>().apply{
            if (deviceId != null) {
                put("deviceid",deviceId)
            }
            if (anonId != null){
                put("anondeviceid", anonId)
            }
            if (customerGroupid != null){
                put("customergroupid", customerGroupid)
            }
            if (userId != null){
                put("userid", userId)
            }
        }

        apiRequest.queryParams = query


        apiRequest.setBody(consentUrl)
        val request = apiRequest.build()

        return fetcher.fetch(request,false)

    }

}

/*
 * Sends a device registration request for a DeviceInfo and, on success, copies the ids the server
 * assigns back into that same object. The JSON request body is passed through context.i to form
 * the URL. runCatching turns any exception during the call into a null result. A null result is
 * replaced by a failed SyncResult with UNKNOWN_FAILURE, so callers always get a non-null value.
 */
package app.analytics.tracker

import zennonix.api.ApiRequests
import zennonix.api.SyncResult
import com.zoho.zennonix.core.i
import com.zoho.zennonix.core.q

class RegisterDeviceRequest(
    private val manager: AnalyticsTracker,
    private val deviceInfo: DeviceInfo,
    private val authToken: String,
    private val forceUpdate: Boolean,
    private val isAnonymous: Boolean
) {

    suspend fun send(): SyncResult {
        return with(deviceInfo) {
            with(manager) {
                runCatching {
                    val url = context.i(getDeviceRegistrationBodyJson().toString())
                    val bearerToken = "Bearer $authToken"
                    val osVersion = context.q(appId)
                    val trackingStatus = trackingState.getTrackingStatus().toString()
                    // The anonymous id is sent only for anonymous or forced registrations; for
                    // example, isAnonymous false with forceUpdate false sends null.
                    val idForRequest = if (isAnonymous || forceUpdate) zennonixAnonymousId else null
                    // The isAnonymous argument is the inverse of the field: forceUpdate true or
                    // isAnonymous false gives true, so only an anonymous, unforced call sends
                    // false.
                    val request = ApiRequests.buildRegisterDeviceRequest(
                        authorization = bearerToken,
                        deviceName = deviceName,
                        model = model,
                        osVersion = osVersion,
                        trackingStatus = trackingStatus,
                        zennonixAnonymousId = idForRequest,
                        url = url,
                        isAnonymous = forceUpdate || !isAnonymous,
                    )
                    network.fetch(request, false)
                }.getOrNull()
            }
        }?.apply {
            if (isSuccess) {
                with(manager) {
                    // A successful response clears the pending-registration flag before the ids
                    // are copied.
                    trackingState.setRegistrationPending(false)
                    val jsonResponse = successResponse
                    with(deviceInfo) {
                        // The server's deviceid replaces the local anonymous id; optString gives
                        // an empty string when the key is absent.
                        zennonixAnonymousId = jsonResponse.optString("deviceid").orEmpty()
                        // A missing numeric id is stored as -1 instead of failing.
                        osVersionId = jsonResponse.optLong("osversionid", -1L)
                        timeZoneId = jsonResponse.optLong("timezoneid", -1L)
                        modelId = jsonResponse.optLong("modelid", -1L)
                        deviceTypeId = jsonResponse.optLong("devicetypeid", -1L)
                        isRegistered = true
                        // anonymousid is copied only for non-anonymous registrations.
                        if (isAnonymous.not()) {
                            anonymousId = jsonResponse.optString("anonymousid").orEmpty()
                        }
                    }
                }
            }
        } ?: SyncResult(null).apply {
            isSuccess = false
            failureReason = SyncResult.FailureReason.UNKNOWN_FAILURE
        }
    }
}

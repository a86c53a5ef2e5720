/*
 * Registers the stored user for sessionId with the server and saves what comes back. It first
 * takes early exits for a missing user, a user needing no request, no network, or missing device
 * data. Otherwise it fetches a bearer token, sends one of two register requests, and on success
 * updates the user, saves the token pair and writes the user back through SaveUserLambda.
 * SyncWithLockLambda runs it under the repository lock and repeats it with forceRefresh true after
 * SESSION_TOKEN_EXPIRED.
 */
package app.userinfo.dao

import Lc.H_2
import zennonix.api.ApiRequests
import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixUtils
import org.json.JSONObject

internal class SyncUserLambda(
    private val repository: ZennonixSyncManager,
    private val sessionId: Int,
    private val forceRefresh: Boolean
) {
    // Registers the stored user with the server and saves the ids and token it returns
    suspend fun invoke(scope: H_2): SyncResult {
        // A user not found for sessionId ends the sync as UNKNOWN_FAILURE, with no network call.
        val currentUser = repository.findUserById(sessionId)
            ?: return SyncResult(null).apply {
                isSuccess = false
                status = SyncResult.ErrorType.UNKNOWN_FAILURE
            }

        // User is already registered and nothing is pending, so report success directly
        if (currentUser.jwtToken.isNotEmpty() && (currentUser.deviceId.isBlank() || !currentUser.pushToken.isNullOrBlank()) && !currentUser.synced) {
            // Example: jwtToken "u1", a blank deviceId and synced false return SUCCESS at once;
            // with deviceId "o1", the same user also needs a non-blank pushToken.
            return SyncResult(null).apply {
                isSuccess = true
                status = SyncResult.ErrorType.SUCCESS
            }
        }
        if (!ZennonixUtils.isNetworkAvailable(repository.appContext)) {
            return SyncResult(null).apply {
                isSuccess = false
                status = SyncResult.ErrorType.UNKNOWN_FAILURE
            }
        }
        // Null device info, or an empty deviceId below, ends the sync as SUCCESS rather than
        // failure, so SyncWithLockLambda sees no error and does not retry.
        val deviceInfo = repository.deviceManager.getDeviceInfo()
            ?: return SyncResult(null).apply {
                isSuccess = true
                status = SyncResult.ErrorType.SUCCESS
            }
        if (deviceInfo.deviceId.length <= 0) {
            // Can't sync without valid device ID

            return SyncResult(null).apply {
                isSuccess = true
                status = SyncResult.ErrorType.SUCCESS
            }
        }

        // Fetch the token that authorizes the registration request
        val token =
            repository.jwtManager.fetchToken(
                deviceInfo.deviceId,
                forceRefresh
            ) ?: return SyncResult(null).apply {
                isSuccess = false
                status = SyncResult.ErrorType.UNKNOWN_FAILURE
            }
        // The body always carries status 1 and appversionid; organizationid is added only when the
        // stored deviceId is not blank, the same test that picks the request below.
        val body = JSONObject().apply {
            put("status", 1)
            put("appversionid", currentUser.appVersionId)
            if (currentUser.deviceId.isNotBlank()) {
                put("organizationid", currentUser.deviceId)
            }
        }

        // Any failure while building or sending the request is reported as an unknown failure
        val result = runCatching {
            val requestBody =
                ZennonixUtils.buildBody(repository.appContext, body.toString())

            // A blank deviceId selects createRegisterStatusRequest, otherwise
            // createRegisterWithOrgRequest; both get the same bearer header, device fields, user
            // id from getZennonixUserId and body.
            val request = if (currentUser.deviceId.isBlank()) {
                ApiRequests.createRegisterStatusRequest(
                    "Bearer $token",
                    deviceInfo.deviceName,
                    deviceInfo.deviceSdk,
                    ZennonixUtils.getZennonixUserId(repository.appContext, currentUser.userId),
                    deviceInfo.deviceId,
                    requestBody
                )
            } else {
                ApiRequests.createRegisterWithOrgRequest(
                    "Bearer $token",
                    deviceInfo.deviceName,
                    deviceInfo.deviceSdk,
                    ZennonixUtils.getZennonixUserId(repository.appContext, currentUser.userId),
                    deviceInfo.deviceId,
                    requestBody
                )
            }

            // getOrNull turns an exception anywhere in this block, or a null result, into
            // UNKNOWN_FAILURE.
            repository.zennonixNetwork.fetch(
                request,
                false
            )
        }.getOrNull() ?: return SyncResult(null).apply {
            isSuccess = false
            status = SyncResult.ErrorType.UNKNOWN_FAILURE
        }

        if (result.isSuccess) {
            // Store the ids returned by the server
            val payload = result.dataJson
            // The server's userid goes through setJwtToken and synced is cleared here; saveJwt and
            // the database write come after this, so both see the updated user.
            currentUser.setJwtToken(
                payload
                    .getString("userid")
            )
            currentUser.synced = false
            // A token in the payload replaces the one from fetchToken; without it the fetched
            // token is saved again. pushToken likewise keeps its old value when customergroupid is
            // absent.
            val jwtToken = if (payload.has("token")) {
                payload.getString("token")
            } else {
                token
            }
            currentUser.pushToken =
                if (payload.has("customergroupid")) payload.getString("customergroupid") else currentUser.pushToken
            repository.jwtManager.saveJwt(
                deviceInfo.deviceId,
                currentUser.jwtToken,
                jwtToken
            )

            // Persist update
            ZennonixUtils.runInDbScope(
                repository.zennonixDB,
                SaveUserLambda(currentUser)
            )
        }
        // The server result is returned as received, so its status, including
        // SESSION_TOKEN_EXPIRED, reaches SyncWithLockLambda.
        return result
    }

    /**
     * Passed to runInDbScope as a suspend function of ZennonixDB that writes the user back through
     * updateUser.
     */
    internal class SaveUserLambda(
        private val state: ZennonixUserInfo
    ) : suspend (ZennonixDB) -> Unit {
        override suspend fun invoke(db: ZennonixDB) {
            db.getSettingsDao()
                .updateUser(state)
        }
    }
}

/*
 * Brings a stored device record up to date with the server in up to three stages. Each stage
 * returns early with the server's failed result, or with a generic unknown failure. When a token
 * is missing, a registration stores any returned tokens, clears both the expired and pending
 * flags, and returns. Otherwise an expired token causes the device info to be re-sent, and then a
 * pending record is synced. Each stage writes the record back through f_2.r only after its call
 * succeeds, so a failed stage leaves its flag set for a later run.
 */
package app.analytics.tracker

import zennonix.api.SyncResult
import zennonix.api.SyncResult.ErrorType
import com.zoho.zennonix.core.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registers the device when its tokens are missing, otherwise re-sends the device info when the
 * token has expired and syncs the pending device info.
 *
 * @return returns [SyncResult] which contains whether the operation was successful or failed due to a particular reason.
 */
class TokenRefreshLambda(
    private val manager: AnalyticsTracker,
    private val forceRefresh: Boolean,
    private val batchSize: Int
) {

    suspend operator fun invoke(): SyncResult {
        // Shared early-exit value, returned when the record, the f_2.n check or an access token is
        // unavailable.
        val failure = SyncResult(null).apply { isSuccess = false; errorType = ErrorType.UNKNOWN_FAILURE }
        val deviceInfo = f_2.r(manager.db) { zennonixDB -> zennonixDB.w().getDeviceInfo(batchSize) } ?: return failure

        if(deviceInfo.token.isEmpty() || deviceInfo.refreshToken.isEmpty()){
            if(!f_2.n(manager.context)) return failure
            val token = deviceInfo.token
            val IAMAccessToken = manager.jwtManager.getAccessToken(token, forceRefresh) ?: return failure
            val registrationTime = System.currentTimeMillis()

            // An empty token means a first registration. Otherwise only the refresh token is
            // missing, and the call says so.
            val registrationResult = if(deviceInfo.token == "") {
                manager.sendDeviceInfo(deviceInfo, IAMAccessToken)
            } else {
                manager.sendDeviceInfo(deviceInfo, IAMAccessToken, refreshTokenMissing = true)
            }
            if(!registrationResult.isSuccess) return registrationResult
            // optString and optLong give an empty string or zero for an absent key, so each save
            // below is skipped unless the server returned that value.
            registrationResult.response.run {
                val tokenWithDevicePrivilege = optString("token")
                val anonToken = optString("anon_token")
                val anonTokenExpiry = optLong("time")
                val deviceIdAfterUpdate = optString("deviceid")
                if(tokenWithDevicePrivilege.isNotEmpty()){
                    manager.jwtManager.saveToken(deviceInfo.token, tokenWithDevicePrivilege, registrationTime)
                } else if(deviceIdAfterUpdate.isNotEmpty() && token.isNotEmpty()){
                    // The device id changed without a new token, so the stored token is saved again.
                    val savedToken = manager.jwtManager.getSavedToken(token)
                    if(savedToken != null){
                        manager.jwtManager.saveToken(deviceInfo.token, savedToken.token, registrationTime)
                    }
                }
                // The anon token is stored only together with a non-zero expiry.
                if(anonToken.isNotEmpty() && anonTokenExpiry != 0L){
                    manager.jwtManager.saveAnonToken(deviceInfo.refreshToken, anonToken, registrationTime, deviceInfo.token, anonTokenExpiry)
                }
            }
            // Registration also covers any expired or pending state, so both flags are cleared in
            // one write.
            deviceInfo.tokenExpired = false
            deviceInfo.pending = false
            f_2.r(manager.db) { zennonixDB -> zennonixDB.w().updateDeviceInfo(deviceInfo) }
            return registrationResult
        }

        if(deviceInfo.tokenExpired){
            val IAMAccessToken = manager.jwtManager.getAccessToken(deviceInfo.token, forceRefresh) ?: return failure

            val registrationResult = manager.sendDeviceInfo(deviceInfo, IAMAccessToken, true)
            if(!registrationResult.isSuccess) return registrationResult

            deviceInfo.tokenExpired = false
            f_2.r(manager.db) { zennonixDB -> zennonixDB.w().updateDeviceInfo(deviceInfo) }
        }

        // With nothing pending after the earlier steps, the result is success with no response.
        if(!deviceInfo.pending) return SyncResult(null).apply { isSuccess = true; errorType = ErrorType.SUCCESS }

        val refreshToken = deviceInfo.refreshToken
        val accessToken = manager.jwtManager.getAccessToken(refreshToken, forceRefresh) ?: return failure
        // The pending sync runs on the IO dispatcher. The record is written back only on success,
        // so a failure keeps pending set for a retry.
        val result = withContext(Dispatchers.IO){
            manager.syncPendingDeviceInfo(deviceInfo, accessToken)
        }
        if(result.isSuccess){
            deviceInfo.pending = false
            f_2.r(manager.db) { zennonixDB -> zennonixDB.w().updateDeviceInfo(deviceInfo) }
        }
        return result
    }
}

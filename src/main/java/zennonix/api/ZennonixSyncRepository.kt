/*
 * Wraps every sync call in a common preparation step and then hands control to a caller-supplied
 * block. The preparation loads the stored DeviceInfo from TrackerApi and, for a real userId, user
 * info from ZennonixService. It then picks the user or anonymous JWT and gets a token from
 * JwtManager. Both entry points switch to Dispatchers.IO and report most failures as a SyncResult
 * with success false and UNKNOWN_FAILURE. runSyncFlow also registers the device, may swap in the
 * current device info and retries once on an expired session token. runSyncPlain rejects
 * incomplete data outright and runs the block a single time.
 */
package zennonix.api

import app.analytics.tracker.DeviceInfo
import app.analytics.tracker.TrackerApi
import app.auth2.JwtManager
import app.userinfo.dao.ZennonixService
import app.userinfo.dao.ZennonixUserInfo
import zennonix.api.SyncResult.ErrorType
import zennonix.crash.PreFetchedRequestLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZennonixSyncRepository(
    private val zennonixNetwork: Fetcher,
    private val zennonixJwtManager: JwtManager,
    private val zennonixDeviceManager: TrackerApi,
    private val zennonixUserManager: ZennonixService
) : SyncSource {

    /**
     * Early exits return a new UNKNOWN_FAILURE result, except registerDevice and purgeEvents
     * failures, which are passed back unchanged with their own errorType.
     */
    override suspend fun runSyncFlow(
        deviceInfoId: Int,
        userId: Int,
        block: suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> SyncResult
    ): SyncResult = withContext(Dispatchers.IO) {
        // 1. Fetch stored info
        var deviceInfo = zennonixDeviceManager.getDeviceInfo(deviceInfoId)
            ?: return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            }

        // 2. Register logic
        val regResult = zennonixDeviceManager.registerDevice(0)
        if (!regResult.success) return@withContext regResult

        // 3. User checks
        var userInfo: ZennonixUserInfo? = null
        // A userId of -1 means no user: the user steps are skipped, userInfo stays null, and the
        // anonymous JWT is chosen later.
        if (userId != -1) {
            val streamResult = zennonixUserManager.purgeEvents(userId)
            if (!streamResult.success) return@withContext streamResult
            userInfo = zennonixUserManager.deleteEventsOlderThan(userId)
        }

        // 4. Fall back to the current device info if the stored one is incomplete
        val currentInfo = zennonixDeviceManager.getCurrentDeviceInfo() ?: error("Zennonix current device info is null.")
        // A single sentinel triggers the swap. For example, stored info with syncId 7 but
        // appVersionId -1 is discarded whole in favour of currentInfo.
        if (deviceInfo.syncId == -1L || deviceInfo.updateId == -1L ||
            deviceInfo.jwtToken.isEmpty() || deviceInfo.appVersionId == -1L ||
            deviceInfo.userId == -1L
        ) {
            deviceInfo = currentInfo
        }

        // 5. Validation
        if (deviceInfo.pushToken() == null) {
            return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            }
        }

        // 6. Token fetch
        val jwt = if (userId != -1) deviceInfo.jwtToken else deviceInfo.anonJwtToken

        val token = zennonixJwtManager.getToken(jwt)
            ?: return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            }

        // 7. Execute Block
        val result = block(zennonixNetwork, token, deviceInfo, userInfo)

        // 8. Retry once with a refreshed token when the session token expired
        if (!result.success && result.errorType == ErrorType.SESSION_TOKEN_EXPIRED) {
            val retryJwt = if (userId != -1) deviceInfo.jwtToken else deviceInfo.anonJwtToken

            // retryJwt is chosen by the same rule as jwt, and this call differs only by
            // isTokenRequired = true. The retried block's result is returned as-is, so a second
            // expiry is not retried again.
            val newToken = zennonixJwtManager.getToken(retryJwt, isTokenRequired = true)
                ?: return@withContext SyncResult(null).apply {
                    success = false
                    errorType = ErrorType.UNKNOWN_FAILURE
                }

            return@withContext block(zennonixNetwork, newToken, deviceInfo, userInfo)
        }

        return@withContext result
    }

    /**
     * Unlike runSyncFlow, incomplete stored info is rejected rather than replaced. There is no
     * registerDevice or purgeEvents step and no token retry.
     */
    override suspend fun <T> runSyncPlain(
        deviceInfoId: Int,
        userId: Int,
        block: PreFetchedRequestLambda<T>
    ): T? = withContext(Dispatchers.IO) {
        val deviceInfo = zennonixDeviceManager.getDeviceInfo(deviceInfoId)
            ?: return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            } as? T

        if (deviceInfo.syncId == -1L || deviceInfo.updateId == -1L ||
            deviceInfo.jwtToken.isEmpty() || deviceInfo.appVersionId == -1L ||
            deviceInfo.userId == -1L) {
            return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            } as? T
        }

        val userInfo = if (userId != -1) zennonixUserManager.deleteEventsOlderThan(userId) else null

        // A null jwtToken passes, because ?.length yields null and null == 0 is false. Only a
        // present but zero-length token, or a non-blank deviceId with a blank pushToken, fails.
        if (userInfo != null && (
                    userInfo.jwtToken?.length == 0 ||
                            (!userInfo.deviceId.isNullOrBlank() && userInfo.pushToken.isBlank()))
        ) {
            return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            } as? T
        }

        val jwt = if (userId != -1) deviceInfo.jwtToken else deviceInfo.anonJwtToken
        // This getToken call passes isSyncRequired = true, whereas runSyncFlow's first call uses
        // the defaults.
        val token = zennonixJwtManager.getToken(jwt, isSyncRequired = true)
            ?: return@withContext SyncResult(null).apply {
                success = false
                errorType = ErrorType.UNKNOWN_FAILURE
            } as? T

        // Whatever the block returns, including null, becomes the result of runSyncPlain
        // unchanged.
        return@withContext block.invoke(zennonixNetwork, token, deviceInfo, userInfo)
    }
}

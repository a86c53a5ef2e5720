package zennonix.api

import app.analytics.tracker.DeviceInfo
import app.userinfo.dao.ZennonixUserInfo
import zennonix.crash.PreFetchedRequestLambda

/**
 * Contract for running a sync request with a resolved token, device info and optional user info
 * against the shared Fetcher.
 */
interface SyncSource {
    // Runs block with a token for the device, retrying once when the session token has expired
    suspend fun runSyncFlow(
        deviceInfoId: Int,
        userId: Int,
        block: suspend (Fetcher, String, DeviceInfo, ZennonixUserInfo?) -> Any?
    ): SyncResult

    // Runs block with a sync token after validating the stored device and user info
    suspend fun <T> runSyncPlain(
        deviceInfoId: Int,
        userId: Int,
        block: PreFetchedRequestLambda<T>
    ): T?
}

/*
 * Builds and sends an exception upload for a batch of crashes through the crash syncer's auth
 * protocol. When isPreFetched is true it goes through runSyncPlain and fetches with revalidate
 * true; otherwise it uses runSyncFlow with revalidate false. In both branches the protocol hands
 * the request lambda a connection, token, device info and optional user info. The lambda fills the
 * request fields from these and adds the payload that buildPayload makes from the exceptions
 * array.
 */
package zennonix.crash

import android.util.Log
import zennonix.api.ApiRequests
import zennonix.api.SyncResult
import com.zoho.zennonix.core.d_2
import org.json.JSONArray

        /**
         * exceptionType is turned into its string form by Constants.exceptionTypeString, and the
         * token is always sent with a "Bearer " prefix.
         */
        private suspend fun CrashRequestLambda(
            isPreFetched: Boolean,
            crashTracker: CrashSyncer,
            zuid: Int,
            portalId: Int,
            exceptionType: Int,
            exceptionsArr: JSONArray
        ): SyncResult =
            if (isPreFetched) {
                // Debug logging happens only when d_2.a_2.h() returns true; the message names the
                // pre-fetched path.
                if (d_2.a_2.h()) {
                    Log.d(
                        "Zennonix Debug",
                        "ZennonixCrashTracker - Called \"makeRequestWithAuthUsingPreFetchedValues\" method.",
                        null
                    )
                }
                // zuid and portalId go in as appId and orgId. Request fields depend on userInfo:
                // with user info, the OS version and a non-blank push token are sent; without it,
                // the device model is sent instead and jwtToken is null. The result of this call
                // is the function's SyncResult.
                crashTracker.zennonixAuthProtocol.runSyncPlain(
                    appId = zuid,
                    orgId = portalId,
                    networkRequest = { connection, token, deviceInfo, userInfo ->
                        val fatalCrashRequest = ApiRequests.createExceptionRequest(
                            isSdk = d_2.r,
                            type = Constants.exceptionTypeString(exceptionType),
                            authToken = "Bearer $token",
                            deviceUid = deviceInfo.deviceKey,
                            appVersion = deviceInfo.appVersion,
                            packageName = crashTracker.context.packageName,
                            osVersion = if (userInfo != null) deviceInfo.osVersion else null,
                            pushToken = if (userInfo != null && userInfo.pushToken.isNotBlank()) userInfo.pushToken else null,
                            model = if (userInfo == null) deviceInfo.deviceModel else null,
                            jwtToken = userInfo?.jwtToken,
                            payload = crashTracker.buildPayload(exceptionsArr, deviceInfo)
                        )
                        connection.fetch(fatalCrashRequest, revalidate = true)
                    }
                )
            } else {
                if (d_2.a_2.h()) {
                    Log.d(
                        "Zennonix Debug",
                        "ZennonixCrashTracker - Called \"makeNetworkRequestWithAuth\" method.",
                        null
                    )
                }
                // Builds the same request as the pre-fetched branch, but through runSyncFlow and
                // with revalidate false on fetch.
                crashTracker.zennonixAuthProtocol.runSyncFlow(
                    appId = zuid,
                    orgId = portalId,
                    networkRequest = { connection, token, deviceInfo, userInfo ->
                        val fatalCrashRequest = ApiRequests.createExceptionRequest(
                            isSdk = d_2.r,
                            type = Constants.exceptionTypeString(type = exceptionType),
                            authToken = "Bearer $token",
                            deviceUid = deviceInfo.deviceKey,
                            appVersion = deviceInfo.appVersion,
                            packageName = crashTracker.context.packageName,
                            pushToken = if (userInfo != null && userInfo.pushToken.isNotBlank()) userInfo.pushToken else null,
                            osVersion = if (userInfo != null) deviceInfo.osVersion else null,
                            model = if (userInfo == null) deviceInfo.deviceModel else null,
                            jwtToken = userInfo?.jwtToken,
                            payload = crashTracker.buildPayload(exceptionsArr, deviceInfo)
                        )
                        connection.fetch(fatalCrashRequest, revalidate = false)
                    }
                )
            }

/*
 * Requests a bearer token by posting an encoded JSON body with two identifier headers through the
 * injected fetcher. Any thrown error or null fetch result becomes a failed SyncResult, so callers
 * always get a non-null result.
 */
package app.auth2

import android.content.Context
import analytics.db.Mapper
import app.flags.FeatureFlags
import zennonix.api.ApiRequest
import zennonix.api.Fetcher
import zennonix.api.SyncResult
import com.zoho.zennonix.core.f_2
import org.json.JSONObject

class BearerTokenClient(
    val context: Context,
    val zennonixDB: Mapper,
    private val featureFlags: FeatureFlags,
    private val zennonixNetwork: Fetcher
) {

    suspend fun requestBearerToken(requestBody: JSONObject): SyncResult {
        return try {
            val pool = zennonixNetwork
            val headers = hashMapOf<String, String>().apply {
                // Header values come from the shared f_2 singleton at call time, not from
                // constructor state.
                put("mapid", f_2.d().m())
                put("apid", f_2.d().l())
            }
            val request = ApiRequest.ApiRequestBuilder("/sdk/api/zennonix/v1/app/bearertoken")
                .apply {
                    this.headers = headers
                    body(f_2.i(context, requestBody.toString()))
                }
                .build()
            // A Throwable thrown here or a null return both fall through to the elvis fallback
            // below.
            pool.fetch(request, false)
        } catch (e: Throwable) {
            null
        } ?: SyncResult(null).apply {
            success = false
            errorType = SyncResult.ErrorType.UNKNOWN_FAILURE
        }
    }
}

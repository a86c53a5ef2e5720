package app.auth2

import android.content.Context
import zennonix.api.ApiRequest
import zennonix.api.Fetcher
import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixUtils
import featureflag.FeatureFlags
import org.json.JSONObject

class TokenManager(
  internal val context: Context,

  private val featureFlag: FeatureFlags,
  private val zennonixNetwork: Fetcher,
  ) {


    /**
   * Makes a network call to the server to retrieve a bearer token
   * @param jsonObject The request payload containing necessary parameters
   * @return SyncResult containing the server's response, or an unknown failure if the call fails
   */
  suspend fun requestBearerToken(jsonObject: JSONObject): SyncResult {
    // Any exception in building or sending the request is caught, so callers never see a throw
    // from here.
    return runCatching {
      val mapId = ZennonixUtils.getAppInfo().getMapId()
      val apId = ZennonixUtils.getAppInfo().getApId()
      val body = ZennonixUtils.buildRequestBody(context, jsonObject.toString())
      // App identifiers travel as headers; the caller's payload goes in the body.
      val request = ApiRequest.ApiRequestBuilder("/sdk/api/zennonix/v1/app/bearertoken")
        .headers(hashMapOf("mapid" to mapId, "apid" to apId))
        .body(body)
        .build()
      // The request is sent unencrypted.
      zennonixNetwork.fetch(request, isEncrypted = false)
    }.getOrNull() ?: SyncResult(null).apply {
      // Also used when fetch itself returns null, so callers only need to check success.
      success = false
      errorType = SyncResult.ErrorType.UNKNOWN_FAILURE
    }
  }
}

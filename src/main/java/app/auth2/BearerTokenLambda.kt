package app.auth2

import com.zoho.zennonix.core.ZennonixUtils
import org.json.JSONObject

/**
 * Requests a Bearer Token for the current app version.
 *
 * @property tokenManager Sends the bearer token request
 */
class BearerTokenLambda(private val tokenManager: TokenManager) {

    /**
     * Requests a Bearer Token.
     * @return A Bearer Token string if the request is successful, null otherwise
     */
    suspend operator fun invoke(): String? {
        // Payload fields are sent as a JSON string by TokenManager.
        val jsonObject = JSONObject().apply {
            put("appversionid", ZennonixUtils.getAppVersionId(tokenManager.context))
            put("aaid", ZennonixUtils.getAppInfo().getAaid())
        }

        val response = tokenManager.requestBearerToken(jsonObject)
        return if (response.success) {
            // optString yields an empty string, not null, when a successful response has no
            // "token" key.
            response.body.optString("token")
        } else {
            null
        }
    }
}

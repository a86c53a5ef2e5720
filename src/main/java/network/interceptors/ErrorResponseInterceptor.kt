package network.interceptors

import auth.session2.AuthState
import com.google.gson.Gson
import com.zoho.common.model.errormodel.APIErrorResponse
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Probes unsuccessful responses for known auth-failure patterns and updates
 * the [AuthState] flags so the rest of the app can react. Never throws and
 * never changes the request or the response.
 *
 *   401 + errorCode "5000"
 *      → AuthState.status = false
 *
 *   400
 *      → AuthState.status = true
 *   400 + errorCode "ZSEC-INVALID_OAUTHTOKEN"
 *      → AuthState.invalidToken = true
 *
 *   403 + message contains "No service org associated for current user."
 *      → AuthState.status = false
 */
class ErrorResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request proceeds first. An IOException from proceed is outside the try below and
        // reaches the caller.
        val response = chain.proceed(chain.request())
        // Any exception while reading or parsing the body is swallowed, so the response is always
        // returned. This covers malformed JSON and an empty body, which parses to null.
        try {
            if (!response.isSuccessful) {
                val code = response.code
                when (code) {
                    401 -> {
                        // peekBody reads a copy without consuming the body, so callers can still
                        // read it. Long.MAX_VALUE buffers the whole body in memory.
                        val rawJson = response.peekBody(Long.MAX_VALUE).string()
                        val body = Gson().fromJson(rawJson, APIErrorResponse::class.java)
                        if (body.Errors.ErrorCode == "5000") {
                            AuthState.status.value = false
                        }
                    }
                    400 -> {
                        // This flag is set before parsing, so it is set even when the body cannot
                        // be read.
                        AuthState.status.value = true
                        val rawJson = response.peekBody(Long.MAX_VALUE).string()
                        val body = Gson().fromJson(rawJson, APIErrorResponse::class.java)
                        if (body.Errors.ErrorCode == "ZSEC-INVALID_OAUTHTOKEN") {
                            AuthState.invalidToken.value = true
                        }
                    }
                    403 -> {
                        val rawJson = response.peekBody(Long.MAX_VALUE).string()
                        val body = Gson().fromJson(rawJson, APIErrorResponse::class.java)
                        // The match is a case-sensitive substring test. A null message counts as
                        // no match.
                        if (body.Errors.APIErrorMessage?.contains("No service org associated for current user.") == true) {
                            AuthState.status.value = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Unreadable or unexpected error bodies are ignored.
        }
        return response
    }
}

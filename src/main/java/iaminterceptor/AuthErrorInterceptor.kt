package iaminterceptor

import auth.session2.AuthSessionController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the user out when a failed response carries one of the given error codes (the module
 * passes only INVALID_OAUTHTOKEN). The response is returned unchanged.
 */
class AuthErrorInterceptor(
    private val iamManager: AuthSessionController,
    private val errorCodeParser: (String) -> String,
    private val errorCodes: List<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // A body that does not parse has no error code.
            val code = runCatching { errorCodeParser(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
            if (code != null && code in errorCodes) {
                iamManager.logOut()
            }
        }
        return response
    }
}

package app.auth4

import app.json.ErrorCodeParser
import auth.session2.AuthSessionController
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * This Interceptor is responsible for
 * intercepting the response from the server and checking the error code in its body.
 * If the error code is one of [invalidTokenErrorCode], the session controller is notified.
 * Errors while reading or parsing the body are ignored and the response is returned as is.
 */
internal class ErrorInterceptor(
    private val iamManager: AuthSessionController,
    private val parseErrorCode: ErrorCodeParser,
    private val invalidTokenErrorCode: List<String>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes out unchanged; only the response is inspected.
        val response = chain.proceed((chain as RealInterceptorChain).request())

        if (response.body != null) {
            // Read or parse failures are swallowed here and the response is returned below.
            runCatching {
                // peekBody() copies the entire body into memory and leaves the original readable.
                val responseBody = response.peekBody(Long.MAX_VALUE).string()
                val errorCode = parseErrorCode(responseBody)
                return when (errorCode) {
                    in invalidTokenErrorCode -> {
                        // Blocks until the session controller has handled the invalid token.
                        runBlocking { iamManager.awaitSession() }
                        return response
                    }

                    else -> return response
                }
            }
        }

        return response
    }
}

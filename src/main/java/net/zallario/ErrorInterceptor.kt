package net.zallario

import com.zoho.sign.sdk.util.SignUtils2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every SignApi method carries a marker header "@" (NoAuth, Sign, Guest or Inperson). The marker
 * never leaves the device: it is taken off here, and signed-in calls (Sign, Inperson) get the
 * access token the app handed over through TokenProvider instead.
 */
class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val marker = request.header("@") ?: return chain.proceed(request)
        val builder = request.newBuilder().removeHeader("@")
        if (marker == "Sign" || marker == "Inperson") {
            val token = SignUtils2.getInstance().getUserZuid()
            if (token.isNotEmpty()) {
                builder.header("Authorization", "Zoho-oauthtoken $token")
            }
        }
        return chain.proceed(builder.build())
    }
}

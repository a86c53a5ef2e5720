package interceptor

import android.os.Build
import com.zoho.common.model.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's name, version and package with every request as its User-Agent.
 */
class UserAgentInterceptor(private val config: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "${config.appName}/${config.versionName} (${config.appId}; ${config.versionCode}; Android ${Build.VERSION.RELEASE})"
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}

package network.interceptors

import com.zoho.common.model.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds `Content-Type: application/json` and the app's user-agent to every
 * outbound request.
 *
 * User-agent shape:
 *
 *     "(Android-<release>;<manufacturer> <model>)" +
 *     "/ExampleApp_Android/<D|R>/v<versionName>_rc<versionCode>"
 *
 * Where <D|R> is "D" for a debug config, else "R".
 */
class AuthHeaderInterceptor(val appConfig: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // header() replaces any existing value instead of adding a second header.
        requestBuilder.header("Content-Type", "application/json")

        val apiRelease = android.os.Build.VERSION.RELEASE
        val apiBrand = android.os.Build.MANUFACTURER
        val apiModel = android.os.Build.MODEL
        val buildType = if (appConfig.isDebug) "D" else "R"
        val versionName = appConfig.versionName
        val versionCode = appConfig.versionCode
        // For example, release 14, debug false, versionName 2.1 and versionCode 45 give
        // "(Android-14;<manufacturer> <model>)/ExampleApp_Android/R/v2.1_rc45".
        val userAgent = "(Android-${apiRelease};${apiBrand} ${apiModel})" +
            "/ExampleApp_Android/${buildType}/v${versionName}_rc${versionCode}"

        // Because the header is already set here, OkHttp does not add its default user agent.
        requestBuilder.header("User-Agent", userAgent)
        return chain.proceed(requestBuilder.build())
    }
}

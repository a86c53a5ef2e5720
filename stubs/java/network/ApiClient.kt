// Stand-in for the accounts SDK's HTTP client holder (network.ApiClient): one OkHttp client for the
// SDK's own calls (profile, photo), and the headers every SDK call carries.
package network

import android.content.Context
import android.os.Build
import okhttp3.OkHttpClient

class ApiClient private constructor(context: Context) {

    val client: OkHttpClient? = OkHttpClient.Builder().build()

    companion object {
        private var instance: ApiClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ApiClient =
            instance ?: ApiClient(context.applicationContext).also { instance = it }

        /** Adds the client description the accounts server expects, unless one is already set. */
        @JvmStatic
        fun addDefaultHeaders(headers: HashMap<String, String>) {
            headers.putIfAbsent("User-Agent", "Android/${Build.VERSION.RELEASE} (${Build.MODEL})")
        }
    }
}

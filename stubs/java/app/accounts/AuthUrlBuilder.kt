// Stand-in for the accounts SDK's URL helper (app.accounts.AuthUrlBuilder).
package app.accounts

import android.net.Uri

object AuthUrlBuilder {
    /** [uri] with each of [params] appended as a query parameter. */
    @JvmStatic
    fun appendQueryParams(uri: Uri, params: Map<String, String>): Uri {
        val builder = uri.buildUpon()
        for ((key, value) in params) builder.appendQueryParameter(key, value)
        return builder.build()
    }
}

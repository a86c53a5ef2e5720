/*
 * Refreshes the persisted token for one JwtRequest and returns the new token string, or null. It
 * clears and saves the stored token first, then calls BearerTokenClient. It retries at most once,
 * and only the final response's token is saved.
 */
package app.auth2

import app.core.AppContextProvider
import zennonix.api.SyncResult
import com.zoho.zennonix.core.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTokenWork(
    private val client: BearerTokenClient,
    private val tokenState: JwtRequest
) {
    suspend fun run(): String? {
        // A null builder aborts before the stored token is cleared.
        val builder = withContext(Dispatchers.IO, SessionPayloadBuilder( client,tokenState))
            ?: return null

        // Clearing and saving first means a failed refresh leaves an empty stored token rather
        // than the old one.
        tokenState.token = ""
        f_2.r(client.zennonixDB) { it.z().insert(tokenState) }

        var result = client.requestBearerToken(builder)
        var handled = false

        if (result.errorType == SyncResult.ErrorType.INVALID_DATA) {
            for (ids in tokenState.ids) {
                try {
                    // Only ids that parse as Long are marked synced; for example "42" counts while
                    // "abc" throws and is skipped.
                    ids.toLong()
                    AppContextProvider.userManager().markUserSynced(ids)
                    handled = true
                } catch (e: Exception) {
                }
            }
        }

        // Retry once with a fresh payload when ids were synced or the refresh token expired
        if (handled || result.errorType == SyncResult.ErrorType.REFRESH_TOKEN_EXPIRED) {
            val retry = withContext(Dispatchers.IO, SessionPayloadBuilder( client,tokenState))
                ?: return null
            result = client.requestBearerToken(retry)
        }

        val response = result
        return withContext(Dispatchers.IO) {
            // A failed final response returns null and leaves the empty token saved.
            if (!response.success) return@withContext null

            val token = if (tokenState.isAnonymous) {
                // optString yields an empty string when the key is missing, so a success without a
                // token returns "" and skips saving.
                response.json!!.optString("anon_token")
            } else {
                response.json!!.optString("token")
            }
            if (token.isNotEmpty()) {
                tokenState.timestamp = System.currentTimeMillis()
                tokenState.token = token
                f_2.r(client.zennonixDB) { it.z().insert(tokenState) }
            }
            token
        }
    }
}

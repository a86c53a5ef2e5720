/*
 * Requests a token for one account and scope through the SDK in a coroutine. It then hands the
 * response, together with the redirect URL, save callback and scope name, to the SDK's handler on
 * the main thread. run waits for the request before switching, so the handler always receives the
 * finished response, which may be null.
 */
package app.accounts

import com.zoho.accounts.zohoaccounts.AccountsClient
import network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class SdkTokenFetch(
    private val sdk: AccountsClient,
    private val accountId: String,
    private val scopeName: String,
    private val redirectUrl: String?,
    private val options: AccountsClient.TokenSaveCallback?
) {
    internal class FetchTokenTask(
        private val sdk: AccountsClient,
        private val accountId: String,
        private val scopeName: String
    ) {
        suspend fun run(): ApiResponse? {
            return sdk.requestToken(accountId, scopeName)
        }
    }

    internal class PostTokenAction(
        private val sdk: AccountsClient,
        private val response: ApiResponse?,
        private val redirectUrl: String?,
        private val options: AccountsClient.TokenSaveCallback?,
        private val scopeName: String
    ) {
        fun run() {
            sdk.handleTokenResponse(response, redirectUrl, options, scopeName)
        }
    }

    /**
     * async inherits the scope's context; if the request throws, await rethrows the exception and
     * PostTokenAction is never reached.
     */
    suspend fun run(scope: CoroutineScope) {
        val deferred = scope.async {
            FetchTokenTask(sdk, accountId, scopeName).run()
        }

        val response = deferred.await()

        withContext(Dispatchers.Main) {
            PostTokenAction(sdk, response, redirectUrl, options, scopeName).run()
        }
    }
}

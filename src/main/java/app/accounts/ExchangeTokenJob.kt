/*
 * Sends one request to the given endpoint with the supplied headers and params, then on the main
 * thread reads the JSON reply to pick which prompt the launcher shows. run starts the request as
 * an async job in the caller's scope and waits for it. Only then does it hand the reply to
 * ExchangeResultHandler, so the handler never sees an unfinished result.
 */
package app.accounts

import com.zoho.accounts.zohoaccounts.AccountsClient
import com.zoho.accounts.zohoaccounts.VerifyPromptLauncher
import network.ApiClient
import network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ExchangeTokenJob(
    private val sdk: AccountsClient,
    private val endpoint: String,
    private val headers: HashMap<String, String>,
    private val params: HashMap<String, String>,
    private val callback: VerifyPromptLauncher,
) {
    internal class ExchangeRequestTask(
        private val sdk: AccountsClient,
        private val endpoint: String,
        private val headers: HashMap<String, String>,
        private val params: HashMap<String, String>,
    ) {
        suspend fun run(): ApiResponse? {
            return ApiClient.getInstance(sdk.context)
                ?.request(endpoint, headers, params)
        }
    }

    internal class ExchangeResultHandler(
        private val json: JSONObject?,
        private val callback: VerifyPromptLauncher
    ) {
        fun run() {
            // A missing ApiClient instance, a null response or a null JSON body all end in
            // startRedirectionActivation.
            val response = json ?: run { callback.startRedirectionActivation(); return }
            // Both keys must be present; a reply with only "error" falls through to redirection.
            if (response.has("error") && response.has("inc_token")) {
                callback.openIncTokenPrompt(response.optString("inc_token"))
                return
            }

            callback.startRedirectionActivation()
        }
    }

    suspend fun run(scope: CoroutineScope) {
        val deferred = scope.async {
            ExchangeRequestTask(sdk, endpoint, headers, params).run()
        }

        val response = deferred.await()

        withContext(Dispatchers.Main) {
            ExchangeResultHandler(response?.json, callback).run()
        }
    }
}

/*
 * Once headers arrive, posts deviceType and the configured redirect URI to the current user's
 * mobile verify endpoint and routes the reply to the launcher. On the main thread the exchange
 * goes to a coroutine job; off it, the post runs inline. Errors reach the listener as the error
 * name stored in the launcher's JSON, not the code received.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import app.accounts.AuthError
import app.accounts.DeviceUtils
import app.accounts.ExchangeTokenJob
import app.accounts.RequestListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.NetworkClient
import java.util.HashMap

class VerifyPromptRequest internal constructor(
    private val owner: AccountsClient,
    private val launcher: VerifyPromptLauncher
) : RequestListener {

    override fun onError(errorCode: AuthError) {
        // Throws when no listener is set.
        AccountsClient.listener!!.onError(
            DeviceUtils.errorFromName(launcher.json.optString("error"))
        )
    }

    override fun onHeaders(headers: HashMap<String, String>) {
        val parameters = HashMap<String, String>()
        AccountsClient.currentUser?.let { currentUser ->
            if (currentUser.isSsoAccount) {
                headers["X-Client-Id"] = AccountsSettings.getInstance().cid
            }
        }
        parameters["deviceType"] = "1"
        parameters["redirect_uri"] = AccountsSettings.getInstance().redirectUrl
        // The !! throws when no current user is set, even though the header step above allows
        // null.
        val verifyUrl = Uri.parse(
            "${AccountsClient.currentUser!!.accountsBaseUrl}/oauth/mobile/verify"
        )
            .toString()

        if (DeviceUtils.isMainThread()) {
            // No dispatcher is given, so the job runs on GlobalScope's default dispatcher.
            GlobalScope.launch(
                block = ExchangeTokenJob(
                    owner, verifyUrl, parameters, headers, launcher
                )
            )
        } else {
            val jsonObject = NetworkClient.getInstance(
                owner.context
            )?.post(
                verifyUrl, parameters,
                headers
            )?.body
            // Only a body carrying both error and inc_token opens the prompt; any other body goes
            // to redirection activation. A missing body is reported to the listener as an error.
            if (jsonObject == null) {
                AccountsClient.listener!!.onError(
                    DeviceUtils.errorFromName(launcher.json.optString("error"))
                )
            } else if (jsonObject.has("error") && jsonObject.has("inc_token")) {
                launcher.openIncTokenPrompt(
                    jsonObject.optString("inc_token")
                )
            } else {
                launcher.startRedirectionActivation()
            }
        }
    }

}

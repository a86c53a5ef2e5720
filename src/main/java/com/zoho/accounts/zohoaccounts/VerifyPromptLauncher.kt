/*
 * Handles the two outcomes of a verify reply. One path builds the verify-prompt URL with the given
 * inc_token, saves the current user as the previous user, shows a root dialog and opens the URL in
 * a ChromeTabActivity as a new task. The other sets a fixed activation token and verifies the
 * current user through a header-token callback that leads to the inactive-token request, or
 * reports user_not_signed_in when no user is signed in.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.accounts.AuthError
import app.accounts.AuthUrlBuilder
import app.accounts.HeaderTokenCallback
import java.util.HashMap
import org.json.JSONObject

class VerifyPromptLauncher internal constructor(
    private val owner: AccountsClient,
    val json: JSONObject
) {

    fun openIncTokenPrompt(incToken: String) {
        val callback = AccountsClient.listener
        AccountsClient.listener = callback
        val user = AccountsClient.currentUser
        AccountsClient.previousUser = user
        val params = HashMap<String, String>()
        params["inc_token"] = incToken
        // Needs a current user; the !! throws when none is set.
        val url = AuthUrlBuilder.appendQueryParams(
            Uri.parse(
                "${user!!.accountsBaseUrl}/oauth/mobile/verify/prompt"
            ),
            params
        )
            .toString()
        val context = owner.context
        val intent = Intent(context, ChromeTabActivity::class.java)
        // The context must be non-null, or the !! throws here.
        AccountsManager2.getInstance(context)
            .showRootDialog(context!!, -1)
        intent.putExtra("com.zoho.accounts.url.state.parameter", false)
        intent.putExtra("com.zoho.accounts.url", url)
        intent.putExtra(
            "com.zoho.accounts.color",
            AccountsSettings.getInstance().displayColor
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The new-task flag is already set above, so both branches start the same intent.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            context.startActivity(intent)
        }
    }

    fun startRedirectionActivation() {
        // Throws when no listener is set.
        val callback = AccountsClient.listener!!
        AccountsClient.listener = callback
        AccountsClient.activationToken = "redirection_activate_token"

        // Create HeaderTokenCallback instance
        val callback1 = InactiveTokenRequest(owner)
        val instance = HeaderTokenCallback(
            owner, callback1
        )
        val user = AccountsClient.currentUser
        if (user == null || user.isLoggedOut) {
            instance.onError(AuthError.user_not_signed_in)
        } else {
            owner.verifyUser(user, instance)
        }
    }
}

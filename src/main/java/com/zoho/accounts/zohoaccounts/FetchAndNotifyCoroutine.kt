package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAndNotifyCoroutine(
    private val helper: AccountsManager,
    private val activity: GoogleSignInActivity,
    private val token: String
) {
    // Resolves the token off the main thread, then hands the result to the client on the main thread.
    suspend fun fetchAndNotify() {
        val email = withContext(Dispatchers.IO) {
            helper.fetchEmail(activity, token)
        }
        // The client is looked up only after the email fetch finishes, and the result is delivered
        // on the main thread.
        withContext(Dispatchers.Main) {
            AccountsClient.getInstance(activity).handleSignInResult(email, 2, true, null)
        }
    }

}

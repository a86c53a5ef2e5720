/*
 * Makes the given user the SDK's current user. It then, in an async job, creates the shared
 * AccountsManager instance and cache if needed and refreshes its helper from the SDK context. It
 * returns whatever setupSession yields for that user with both flags false.
 */
package app.accounts

import com.zoho.accounts.zohoaccounts.AccountUser
import com.zoho.accounts.zohoaccounts.AccountsClient
import com.zoho.accounts.zohoaccounts.AccountsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SessionSetupJob(
    private val sdk: AccountsClient,
    private val user: AccountUser,
) {
    internal class SdkInitTask(
        private val sdk: AccountsClient,
        private val user: AccountUser,
    ) {
        suspend fun run(): Any? {
            val context = sdk.context
            // The instance and cache are built only when absent and are reused afterwards, and the
            // first creation needs a non-null SDK context. The helper is replaced on every run.
            if (AccountsManager.instance == null) {
                AccountsManager.instance = AccountsManager(context!!)
            }
            AccountsManager.helper = ContextHelper.obtain(context)
            if (AccountsManager.cache == null) {
                AccountsManager.cache = HashMap()
            }
            return AccountsManager.instance!!.setupSession(user, false, false)
        }
    }

    suspend fun run(scope: CoroutineScope): Any? {
        // The error value is evaluated but not used
        if (!user.isCurrentUser) {
            AuthError.NETWORK_ERROR
        }

        if (AccountsClient.currentUser == null || user != AccountsClient.currentUser) {
            AccountsClient.currentUser = user
        }

        val deferred = scope.async {
            SdkInitTask(sdk, user).run()
        }

        return deferred.await()
    }
}

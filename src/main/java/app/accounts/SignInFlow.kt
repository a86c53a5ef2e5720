/*
 * Looks up a user by email on the IO dispatcher, then hands the result and activity to
 * handleSignInResult on the main dispatcher; run must be called from a coroutine.
 */
package app.accounts

import com.zoho.accounts.zohoaccounts.AccountsManager
import com.zoho.accounts.zohoaccounts.GoogleSignInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInFlow(
    private val manager: AccountsManager,
    private val activity: GoogleSignInActivity,
    private val email: String
) {
    suspend fun run() {
        val resp = withContext(Dispatchers.IO) {
            manager.getUserByEmail(email)
        }
        withContext(Dispatchers.Main) {
            manager.handleSignInResult(activity, resp)
        }
    }
}

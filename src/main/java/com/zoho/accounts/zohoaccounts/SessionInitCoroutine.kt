/*
 * Creates the session manager singleton and its session map if missing and sets its account store,
 * then refreshes the current user's session with the first flag true and returns the token. The
 * context must be non-null when no manager exists yet, and a current user must be set.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.AccountStore
import app.accounts.IamToken
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

class SessionInitCoroutine internal constructor(private val owner: AccountsClient) : suspend (CoroutineScope) -> IamToken {

    override suspend fun invoke(scope: CoroutineScope): IamToken {
        val context: Context? = owner.context
        if (AccountsManager.instance == null) {
            AccountsManager.instance = AccountsManager(context!!)
        }
        // Replaced on every call, unlike the two lazily created fields.
        AccountsManager.accountStore = AccountStore.get(context)
        if (AccountsManager.sessionMap == null) {
            AccountsManager.sessionMap = HashMap()
        }
        return AccountsManager.instance!!.refreshSession(
            AccountsClient.currentUser!!, true, false
        )
    }

}

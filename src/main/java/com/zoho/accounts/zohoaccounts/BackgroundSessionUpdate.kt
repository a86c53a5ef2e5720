/*
 * Asks the session manager to refresh one user's session with both refresh flags false and returns
 * the resulting token.
 */
package com.zoho.accounts.zohoaccounts

import app.accounts.IamToken
import kotlinx.coroutines.CoroutineScope

class BackgroundSessionUpdate internal constructor(
    private val owner: AccountsManager,
    private val user: AccountUser
) : suspend (CoroutineScope) -> IamToken {

    override suspend fun invoke(scope: CoroutineScope): IamToken {
        return owner.refreshSession(user, false, false)
    }
}

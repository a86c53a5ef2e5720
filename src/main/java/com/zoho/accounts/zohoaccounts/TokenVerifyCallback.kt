/*
 * Wraps an optional callback for token verification. When a token arrives for an SSO account, it
 * sets that user's app-info record status to 1 if a record exists, and removes the user from the
 * client before passing the token on. Errors and cancels are only forwarded, and nothing happens
 * when no callback was given.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.AccountStore
import app.accounts.AuthError
import app.accounts.IamToken
import app.accounts.RequestCallback

internal class TokenVerifyCallback(private val callback: RequestCallback?, private val user: AccountUser, private val client: AccountsClient) : RequestCallback() {
    override fun onToken(token: IamToken) {
        if (user.isSsoAccount) {
            AccountStore.get(client.context)
            val record = AccountStore.database.appInfoDao().get(user.zuid)
            if (record != null) {
                record.status = 1
                AccountStore.database.appInfoDao().update(record)
            }
            AccountStore.get(client.context)
            client.removeUser(AccountStore.getUser(user.zuid))
        }
        callback?.onToken(token)
    }

    override fun onError(error: AuthError) {
        if (callback != null) {
            callback.onError(error)
        }
    }

    override fun onCancel() {
        if (callback != null) {
            callback.onCancel()
        }
    }

}

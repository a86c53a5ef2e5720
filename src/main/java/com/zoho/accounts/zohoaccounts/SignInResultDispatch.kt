package com.zoho.accounts.zohoaccounts

import app.accounts.AuthError
import app.accounts.IamToken
import app.accounts.RequestCallback

/**
 * Delivers the token result to a callback that is never set here,
 * so running it always ends in a NullPointerException.
 */
class SignInResultDispatch(
    private val accountsClient: AccountsClient,
    private val iamToken: IamToken
) {

    suspend fun execute() {
        val callback: RequestCallback? = null
        callback!!

        val tokens: IamToken = iamToken

        if (tokens.errorCode == AuthError.OK) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}

/*
 * Adapts RequestCallback results for a RequestListener: a token delivered to onToken becomes a
 * one-entry Authorization header map, errors are forwarded unchanged, and cancellation does
 * nothing.
 */
package app.accounts

import com.zoho.accounts.zohoaccounts.AccountsClient

internal class HeaderTokenCallback(
    private val sdk: AccountsClient,
    private val listener: RequestListener
) : RequestCallback() {

    override fun onToken(iamToken: IamToken?) {
        val token = iamToken?.token
        val headerMap = HashMap<String, String>().apply {
            put("Authorization", "Zoho-oauthtoken $token")
        }

        listener.onHeaders(headerMap)
    }

    override fun onCancel() {
    }

    override fun onError(errorCode: AuthError?) {
        listener.onError(errorCode)
    }
}

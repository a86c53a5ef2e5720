/*
 * Delivers one token to the callback's onToken; a null callback does nothing.
 */
package app.accounts

import app.screen.spec.IamToken

internal class TokenNotifyJob(
    private val callback: RequestCallback?,
    private val token: IamToken
) {
    fun run() {
        callback?.onToken(token)
    }
}

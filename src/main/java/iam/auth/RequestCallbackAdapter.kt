/*
 * Maps RequestCallback results onto the listener's coroutine scope. A token starts
 * SyncPageFetcher, an error cancels the scope with RequestFailedException carrying the error
 * description, and cancel does nothing.
 */
package iam.auth

import app.accounts.AuthError
import app.accounts.RequestCallback
import app.auth.error.AuthException
import app.screen.spec.IamToken
import auth.session.RegisterPageCallbackListener
import auth.session.SyncPageFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RequestCallbackAdapter(private val listener: RegisterPageCallbackListener): RequestCallback() {

    override fun onToken(token: IamToken?) {
        val iamToken = token
        val scope = listener.scope
        // A null token cancels the scope first, but the launch below still runs. A coroutine
        // launched in a cancelled scope is cancelled before its body starts.
        if (iamToken == null) {
            scope.cancel(CancellationException("iam-exception", AuthException.TokenNotFoundException))
        }
        scope.launch { SyncPageFetcher(listener.session, scope).run() }
    }

    override fun onError(error: AuthError?) {
        val code = error?.name ?: ""
        val description = error?.description ?: ""
        listener.scope.cancel(
            CancellationException("iam-exception", AuthException.RequestFailedException(description))
        )
    }

    override fun onCancel() {}
}

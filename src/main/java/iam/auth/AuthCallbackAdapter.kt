/*
 * Connects AccountsManager2 listener results to the coroutine scope carried by
 * SyncSessionCallback. Success launches SyncAndCompleteTask with the callback's session, user and
 * scope; failure runs ResumeSyncStep.
 */
package iam.auth

import app.auth.error.AuthException
import auth.session.ResumeSyncStep
import auth.session.SyncAndCompleteTask
import auth.session.SyncSessionCallback
import com.zoho.accounts.zohoaccounts.AccountsManager2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AuthCallbackAdapter(private val callbackData: SyncSessionCallback) :AccountsManager2.AuthListener {

    override fun onSuccess() {
        val scope = callbackData.scope
        scope.launch { SyncAndCompleteTask(callbackData.session, callbackData.user, scope).run() }
    }

    /**
     * Failure launches the resume step first, then, once it completes, cancels the scope with
     * ListenerFailedException as the cause.
     */
    override fun onFailure() {
        val scope = callbackData.scope
        scope.launch { ResumeSyncStep(callbackData.session).run() }.invokeOnCompletion {
            // Cancelling the scope also cancels the coroutines still active in it, including one
            // started by onSuccess.
            scope.cancel(CancellationException("iam-exception", AuthException.ListenerFailedException))
        }
    }
}

/*
 * Emits one IamToken once a redirect is in progress: it refreshes the session to get a user, saves
 * that user through the SDK and emits the result.
 */
package auth.session

import app.auth.error.AuthException
import app.screen.spec.IamToken
import app.screen.spec.IamUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Approval flow collector
 */
internal class ApprovalFlowCollector(
    private val authSession: AuthRepositoryBase,
) : suspend (FlowCollector<IamToken>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<IamToken>) {
        if (!authSession.iamSdk.isRedirecting()) {
            throw AuthException.UserNotPresentException
        }

        val iamUser = authSession.refreshSession() ?: throw AuthException.UserNotPresentException
       val  result =  authSession.iamSdk.saveUser(iamUser = iamUser)
       // A null result from saveUser throws SessionRevokedException instead of emitting anything.
       collector.emit(result ?: throw AuthException.SessionRevokedException)
    }
}

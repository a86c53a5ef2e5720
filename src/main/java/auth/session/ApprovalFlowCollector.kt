package auth.session

import app.auth.error.AuthException
import app.screen.spec.IamToken
import app.screen.spec.IamUser
import sign.flow.ValueCollector

/**
 * Approval flow collector
 */
internal class ApprovalFlowCollector(
    private val authSession: AuthRepositoryBase,
) {

    suspend operator fun invoke(collector: ValueCollector<IamToken?>) {
        // Proceeds only while the SDK reports a redirect in progress.
        if (!authSession.iamSdk.isRedirecting()) {
            throw AuthException.UserNotPresentException
        }

        val iamUser = authSession.refreshSession()!!
       val  result =  authSession.iamSdk.saveUser(iamUser = iamUser as IamUser)
       // A null from saveUser becomes SessionRevokedException, so the collector only receives
       // non-null tokens.
       collector.emit(result ?: throw AuthException.SessionRevokedException)
    }
}

/*
 * Wraps the SDK's pending-user lookup as a suspend function of a CoroutineScope, returning that
 * user or null.
 */
package auth.session

import app.screen.spec.IamUser
import kotlinx.coroutines.CoroutineScope

internal class ApprovalFlowStarter(
    private val authSession: AuthRepositoryBase
) : suspend (CoroutineScope) -> IamUser? {

    override suspend operator fun invoke(scope: CoroutineScope): IamUser? {
        return authSession.iamSdk.getPendingUser()
    }
}

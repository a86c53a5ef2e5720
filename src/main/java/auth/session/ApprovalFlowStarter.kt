package auth.session

import scope.TaskScope

internal class ApprovalFlowStarter(
    private val authSession: AuthRepositoryBase
) {

    suspend operator fun invoke(scope: TaskScope): Any? {
        // Passes the SDK's pending user through unchanged, including null.
        return authSession.iamSdk.pendingUser()
    }
}

package app.contract.viewmodel

import app.screen.spec.IamUser
import kotlinx.coroutines.CoroutineScope

suspend fun ContractViewModel2.fetchIamToken(): String? {
    // A null session gives null; a non-null result that is not an IamUser throws
    // ClassCastException.
    return (iamManager.refreshSession() as IamUser?)?.email
}

/** The block the contract detail's owner check (OwnerEmailCheckCoroutine) runs on IO: the signed-in user's e-mail. */
class IamTokenLambda(private val viewModel: ContractViewModel2) : suspend (CoroutineScope) -> String? {
    override suspend operator fun invoke(scope: CoroutineScope): String? = viewModel.fetchIamToken()
}

package app.signing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The guest's decline with its reason, as the block the editor's decline dialog launches; the
 * result is posted under "reject_guest_signing". The trailing argument is the completion a
 * coroutine block is built with, which the launch supplies itself.
 */
internal class RejectGuestSigningLambda(
    private val viewModel: DocumentViewModel3,
    private val reason: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.rejectGuestSigning(reason)
}

package app.signing

import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The guest's forward, as the block the editor's forward dialog launches; the result is posted
 * under "forward_guest_signing". The trailing argument is the completion a coroutine block is
 * built with, which the launch supplies itself.
 */
internal class ForwardGuestSigningLambda(
    private val viewModel: DocumentViewModel3,
    private val requestModel: ForwardRequestModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.forwardGuestSigning(requestModel)
}

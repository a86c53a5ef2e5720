package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Posts the outcome tagged "reject_print_sign". A response that is neither Success nor Failure
 * posts nothing.
 */
internal suspend fun DocumentViewModel4.rejectPrintSignCoroutine() {
    val response = repository.sendSignRequest(
        dataHolder.requestId.getOrDefault(""), dataHolder.signerRole.getOrDefault("")
    )
    val liveData = networkStateLiveData
    if (response is Success) {
        liveData.postValue(NetworkState.success(response.message, "reject_print_sign"))
    } else if (response is Failure) {
        liveData.postValue(NetworkState.error(response.e, "reject_print_sign"))
    }
}

/** The reject as the block the print-sign reject dialog launches; the trailing argument is the completion a coroutine block is built with, which the launch supplies itself. */
internal class RejectPrintSignCoroutine(private val viewModel: DocumentViewModel4, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.rejectPrintSignCoroutine()
}

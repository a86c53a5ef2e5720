/*
 * Sends the approval of a print-and-sign request with the editor's request id and signer role,
 * then posts success or error tagged "approve_print_and_sign".
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun PrintSignViewModel.approvePrintSignCoroutine() {
    val response = repository.approvePrintSign(
        dataHolder.requestId.getOrDefault(""), dataHolder.signerRole.getOrDefault("")
    )
    val liveData = networkState
    // A response that is neither Success nor Failure posts nothing.
    if (response is Success) {
        liveData.postValue(NetworkState.success(response.message, "approve_print_and_sign"))
    } else if (response is Failure) {
        liveData.postValue(NetworkState.error(response.e, "approve_print_and_sign"))
    }
}

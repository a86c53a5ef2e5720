/*
 * Sends the signer's signature, initial and stamp bitmaps for one page through signEmudhra and
 * reports the outcome through the view model's network state, tagged with requestId. The images
 * are always the unscaled ones from dataHolder, with no visible-sign choice as in the other
 * submitters.
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Submits the signer's images for [pageNumber] and publishes the outcome to
 * the view model's network state under [requestId].
 */
internal class SubmitSignatureLambda(
    private val repository: PrintSignViewModel,
    private val pageNumber: Int,
    private val requestId: String,
) {
    suspend operator fun invoke() {
        val response = repository.repository.signEmudhra(
            documentIAM = repository.dataHolder.requestId.getOrDefault(""),
            signerRole = repository.dataHolder.signerRole.getOrDefault(""),
            recipients = repository.dataHolder.recipients,
            pageNumber = pageNumber,
            signBitmap = repository.dataHolder.signatureImage,
            initialBitmap = repository.dataHolder.initialImage,
            stampBitmap = repository.dataHolder.stampImage
        )
        // On success the response data is forwarded with the message, so the observer for
        // requestId can read it.
        when (response) {
            is Success -> repository.networkState.postValue(NetworkState.success(
                response.message,
                apiName = requestId,
                data = response.data
            ))
            is Failure -> repository.networkState.postValue(NetworkState.error(
                response.e,
                requestId
            ))
        }
    }
}

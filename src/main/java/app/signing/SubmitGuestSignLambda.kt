/*
 * Submits a guest signer's signature images for one page through submitSignatures and reports the
 * result through the view model's network state. Unlike the other submitters it takes no request
 * tag. Both outcomes are posted under the fixed name guest_signing_document, so observers can
 * recognise them only by that literal.
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Submits a guest signer's signature and publishes the outcome to the view
 * model's network state under the guest signing tag.
 */
internal class SubmitGuestSignLambda(
    private val repository: PrintSignViewModel,
    private val pageNumber: Int,
    private val signatureData: String,
    private val recipientId: String,
) {
    suspend operator fun invoke() {
        // The signatureData argument is sent as authtoken. The images switch to the scaled bitmaps
        // when visible sign is active.
        val response = repository.repository.submitSignatures(
            documentIAM = repository.dataHolder.requestId.getOrDefault(""),
            signerRole = repository.dataHolder.signerRole.getOrDefault(""),
            recipients = repository.dataHolder.recipients,
            signatureImage = if (repository.dataHolder.isVisibleSignActive()) repository.dataHolder.signatureScaled else repository.dataHolder.signatureImage,
            initialImage = if (repository.dataHolder.isVisibleSignActive()) repository.dataHolder.initialScaled else repository.dataHolder.initialImage,
            stampImage = repository.dataHolder.stampImage,
            pageNumber = pageNumber,
            authtoken = signatureData,
            recipientId = recipientId
        )
        // Success posts only the message; response data is not forwarded.
        when (response) {
            is Success -> repository.networkState.postValue(NetworkState.success(
                response.message,
                "guest_signing_document"
            ))
            is Failure -> repository.networkState.postValue(NetworkState.error(
                response.e,
                "guest_signing_document"
            ))
        }
    }
}

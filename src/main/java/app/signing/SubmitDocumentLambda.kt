/*
 * Sends the completed document in one submitSignature call, with its signer images, field values
 * and verification details, then reports the outcome through the view model's network state.
 * Invoke gathers nearly every argument from dataHolder. Only the verification inputs and requestId
 * come from the constructor. The success value carries the message alone, with no response data.
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Submits the filled-in document and publishes the outcome to the view
 * model's network state under [requestId].
 */
internal class SubmitDocumentLambda(
    private val repository: PrintSignViewModel,
    private val emails: List<String>,
    private val position: Int,
    private val name: String,
    private val value: String,
    private val requestId: String,
) {
    /**
     * Constructor arguments are renamed on the way in: emails becomes phoneEmailList, position
     * becomes signType, name becomes verificationType and value becomes code.
     */
    suspend operator fun invoke() {
        // When visible sign is active, signatureImage and initialImage get the scaled bitmaps
        // while signImage and initImage still get the unscaled ones, so both sets are sent.
        // Otherwise the unscaled images fill both pairs.
        val response = repository.repository.submitSignature(
            documentIAM = repository.dataHolder.requestId.getOrDefault(""),
            requestName = repository.dataHolder.documentDetails?.requestName.getOrDefault(""),
            isHostedRequest = repository.dataHolder.isHostedRequest,
            // Falls back to the default format when the profile has none or an empty one
            dateFormat = repository.dataHolder.currentUser?.userProfile?.dateFormat.let { if (it.isNullOrEmpty()) DATE_FORMAT else it },
            recipients = repository.dataHolder.recipients,
            fieldValues = repository.dataHolder.fieldValues,
            pagePositions = repository.dataHolder.pagePositions,
            signatureImage = if (repository.dataHolder.isVisibleSignActive()) repository.dataHolder.signatureScaled else repository.dataHolder.signatureImage,
            initialImage = if (repository.dataHolder.isVisibleSignActive()) repository.dataHolder.initialScaled else repository.dataHolder.initialImage,
            stampImage = repository.dataHolder.stampImage,
            isLoading = repository.dataHolder.isLoading,
            phoneEmailList = emails,
            signType = position,
            verificationType = name,
            code = value,
            signatureName = repository.dataHolder.signatureName,
            hasVisibleSignReason = repository.dataHolder.hasVisibleSignReason(),
            isVisibleSignActive = repository.dataHolder.isVisibleSignActive(),
            signImage = repository.dataHolder.signatureImage,
            initImage = repository.dataHolder.initialImage
        )
        when (response) {
            is Success -> repository.networkState.postValue(NetworkState.success(
                response.message,
                apiName = requestId
            ))
            is Failure -> repository.networkState.postValue(NetworkState.error(
                response.e,
                requestId
            ))
        }
    }

    private companion object {
        /**
         * Example: a profile dateFormat of null or "" submits this pattern, while "dd/MM/yyyy" is
         * sent unchanged.
         */
        const val DATE_FORMAT = "MMM dd yyyy HH:mm:ss"
    }
}

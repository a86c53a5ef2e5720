/*
 * Signs the current request in person as a guest through the view model's repository, using the
 * editor holder's request id, signer role, recipients and images, and posts the outcome on the
 * view model's networkState under the tag "in_person_signing_document".
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class InPersonSigningCoroutine(private val state: PrintSignViewModel) {

    suspend operator fun invoke() {
        val documentName = state.dataHolder.requestId.getOrDefault("")
        val role = state.dataHolder.signerRole.getOrDefault("")
        val recipientList = state.dataHolder.recipients
        val certificateName = (null as String?).getOrDefault("")

        // While the visible signature mode is active the scaled signature and initial images are
        // sent, otherwise the unscaled ones; the stamp image is sent as it is in both cases.
        val signImage = if (state.dataHolder.isVisibleSignActive())
            state.dataHolder.signatureScaled else state.dataHolder.signatureImage
        val initialImage = if (state.dataHolder.isVisibleSignActive())
            state.dataHolder.initialScaled else state.dataHolder.initialImage
        val stampImage = state.dataHolder.stampImage

        val result = state.repository.signAsGuest(
            name = documentName,
            roleName = role,
            recipients = recipientList,
            certificateName = certificateName,
            signImage = signImage,
            initialImage = initialImage,
            stampImage = stampImage
        )

        // Success carries the repository's message and Failure its exception; both are posted
        // rather than set, so this may run off the main thread.
        when (result) {
            is Success -> state.networkState.postValue(
                NetworkState.success(
                    result.message,
                    "in_person_signing_document"
                )
            )

            is Failure -> state.networkState.postValue(
                NetworkState.error(
                    result.e,
                    "in_person_signing_document"
                )
            )
        }
    }
}

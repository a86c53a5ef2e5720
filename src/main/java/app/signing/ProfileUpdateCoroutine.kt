/*
 * Uploads the user's profile details and images through the view model's repository and posts the
 * outcome on its networkState under the tag "profileUpdate". Each constructor flag picks what goes
 * out for one item. When the flag is set, the value comes from the editor holder. When it is not
 * set, company and job title fall back to the current user's profile value, and the signature,
 * initials and stamp images are sent as null.
 */
package app.signing

import kotlinx.coroutines.CoroutineScope
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class ProfileUpdateCoroutine(

    private val state: PrintSignViewModel,

    private val useCompanyName: Boolean,

    private val useJobTitle: Boolean,

    private val useSignature: Boolean,

    private val useInitials: Boolean,

    private val useStamp: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // A set useCompanyName sends the holder's fontColorHex and a set useJobTitle sends its
        // fieldLabelText; a missing user or profile sends null, and images use the scaled versions
        // while the visible signature mode is active.
        val result = state.repository.uploadSignatures(

            companyName = if (useCompanyName)
                state.dataHolder.fontColorHex
            else
                state.dataHolder.currentUser?.userProfile?.company,

            designation = if (useJobTitle)
                state.dataHolder.fieldLabelText
            else state.dataHolder.currentUser?.userProfile?.jobTitle,

            signatureProfile = null,

            initialsProfile = null,

            signatureImage = if (useSignature)
                if (state.dataHolder.isVisibleSignActive())
                    state.dataHolder.signatureScaled
                else state.dataHolder.signatureImage
            else null,

            initialsImage = if (useInitials)
                if (state.dataHolder.isVisibleSignActive())
                    state.dataHolder.initialScaled
                else
                    state.dataHolder.initialImage
            else null,
            stampImage = if (useStamp)
                state.dataHolder.stampImage
            else null
        )

        // Both outcomes are posted, so the upload may finish off the main thread.
        when (result) {
            is Success -> state.networkState.postValue(
                NetworkState.success(
                    result.message,
                    "profileUpdate"
                )
            )

            is Failure -> state.networkState.postValue(
                NetworkState.error(
                    result.e,
                    "profileUpdate"
                )
            )
        }
    }
}

/*
 * Submits the signer's signature and field data for a request. It gathers everything from the
 * owning EditorViewModel, calls submitSignature once, and posts the outcome on the owner's
 * networkState under the "save_request" tag. The ids list is passed through unchanged as
 * fieldIdList. On success the response data travels with the message, so observers of
 * "save_request" can read it.
 */
package app.signing

import kotlinx.coroutines.CoroutineScope
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

public class SaveRequestAction(
  public val owner: EditorViewModel,
  public val ids: List<String>,
) : suspend (CoroutineScope) -> Unit {
  /** Runs as the block of the launch that starts it. */
  override suspend fun invoke(scope: CoroutineScope) = execute()

  public suspend fun execute() {
    val documentName = owner.documentName.getOrDefault("")
    val requestName = owner.documentDetails?.requestName.getOrDefault("")
    // let runs even when the profile chain is null, so a null or empty dateFormat falls back to
    // the default: null gives "MMM dd yyyy HH:mm:ss", while "dd/MM/yyyy" passes through unchanged.
    val dateFormat = owner.currentUser?.userProfile?.dateFormat.let {
      if (it.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else it
    }
    val recipients = owner.recipients
    val fieldValues = owner.fieldValues
    val pagePositions = owner.pagePositions
    val isLoading = owner.isLoading
    // getUserSettings is called once for each flag, so the two values come from separate calls.
    val visibleSignEnabled = owner.getUserSettings().visibleSignEnabled
    val allowVisibleSignReason = owner.getUserSettings().allowVisibleSignReason
    val signatureName = owner.signatureName
    val signatureImage = owner.signatureImage
    val initialImage = owner.initialImage
    val hasCheckoutForms = owner.hasCheckoutForms
    when (
      val response = owner.apiService.submitSignature(
        signatureImage,
        initialImage,
        documentName,
        requestName,
        dateFormat,
        signatureName = signatureName,
        pagePosition = pagePositions,
        fieldsValues = fieldValues,
        recipientsData = recipients,
        fieldIdList = ids,
        isHostedRequest = owner.isHostedRequest,
        isLoading = isLoading,
        visibleSignEnabled = visibleSignEnabled,
        allowVisibleSignReason = allowVisibleSignReason,
        hasCheckoutForms = hasCheckoutForms,
      )
    ) {
      is Success -> owner.networkState.postValue(NetworkState.success(response.message, "save_request", response.data))
      is Failure -> owner.networkState.postValue(NetworkState.error(response.e, "save_request"))
    }
  }
}

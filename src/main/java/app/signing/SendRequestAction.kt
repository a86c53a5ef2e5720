/*
 * Signs and sends a request. It gathers the same signature images, recipients, field values and
 * page positions from the owner as the save flow, calls signDocument with ids as idList, and posts
 * the outcome on networkState under the "send_request" tag.
 */
package app.signing

import kotlinx.coroutines.CoroutineScope
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

public class SendRequestAction(
  public val owner: EditorViewModel,
  public val ids: List<String>,
) : suspend (CoroutineScope) -> Unit {
  /** Runs as the block of the launch that starts it. */
  override suspend fun invoke(scope: CoroutineScope) = execute()

  public suspend fun execute() {
    val documentName = owner.documentName.getOrDefault("")
    val requestName = owner.documentDetails?.requestName.getOrDefault("")
    // A null or empty profile dateFormat is replaced with "MMM dd yyyy HH:mm:ss"; any other value
    // is used as it is.
    val dateFormat = owner.currentUser?.userProfile?.dateFormat.let {
      if (it.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else it
    }
    val recipientsData = owner.recipients
    val fieldsValues = owner.fieldValues
    val pagePosition = owner.pagePositions
    val isLoading = owner.isLoading
    val hasCheckoutForms = owner.hasCheckoutForms
    // Settings are read through getUserSettings twice, once for each visible-sign flag.
    val visibleSignEnabled = owner.getUserSettings().visibleSignEnabled
    val allowVisibleSignReason = owner.getUserSettings().allowVisibleSignReason
    val signatureName = owner.signatureName
    val signatureImage = owner.signatureImage
    val initialImage = owner.initialImage
    // Unlike the save flow, on Success response.data is cast to DomainDocumentDetails; if it holds
    // another type, the cast throws ClassCastException and nothing is posted.
    when (
      val response = owner.apiService.signDocument(
        signatureImage,
        initialImage,
        documentName,
        requestName,
        dateFormat,
        signatureName = signatureName,
        pagePosition = pagePosition,
        fieldsValues = fieldsValues,
        recipientsData = recipientsData,
        idList = ids,
        isHostedRequest = owner.isHostedRequest,
        isLoading = isLoading,
        hasCheckoutForms = hasCheckoutForms,
        visibleSignEnabled = visibleSignEnabled,
        allowVisibleSignReason = allowVisibleSignReason,
      )
    ) {
      is Success -> owner.networkState.postValue(NetworkState.success(response.message, "send_request", response.data as DomainDocumentDetails))
      is Failure -> owner.networkState.postValue(NetworkState.error(response.e, "send_request"))
    }
  }
}

/*
 * Mails the guest document: it reads the document name and signer role from the owner, passes them
 * to submitGuestRequest, and posts the result on the owner's networkState under the
 * "mail_guest_document" tag.
 */
package app.signing

import kotlinx.coroutines.CoroutineScope
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

public class MailGuestDocumentAction(public val owner: EditorViewModel) : suspend (CoroutineScope) -> Unit {
  /** Runs as the block of the launch that starts it. */
  override suspend fun invoke(scope: CoroutineScope) = execute()

  public suspend fun execute() {
    val docName = owner.documentName.getOrDefault("")
    val signerRole = owner.signerRole.getOrDefault("")
    // Success posts its message and Failure posts its exception e; the third argument is always
    // null here.
    when (val response = owner.apiService.submitGuestRequest(docName, signerRole, null)) {
      is Success -> owner.networkState.postValue(NetworkState.success(response.message, "mail_guest_document"))
      is Failure -> owner.networkState.postValue(NetworkState.error(response.e, "mail_guest_document"))
    }
  }
}

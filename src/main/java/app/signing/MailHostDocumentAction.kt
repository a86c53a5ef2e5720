/*
 * Mails the host document: it reads the document name and signer role from the owner, passes them
 * to sendSignedData, and posts the result on the owner's networkState under the
 * "mail_host_document" tag.
 */
package app.signing

import kotlinx.coroutines.CoroutineScope
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

public class MailHostDocumentAction(public val owner: EditorViewModel) : suspend (CoroutineScope) -> Unit {
  /** Runs as the block of the launch that starts it. */
  override suspend fun invoke(scope: CoroutineScope) = execute()

  public suspend fun execute() {

    val docName = owner.documentName.getOrDefault("")
    val signerRole = owner.signerRole.getOrDefault("")
    // This has the same shape as the guest flow but makes a different API call, and the third
    // argument is always passed as null.
    when (val response = owner.apiService.sendSignedData(docName, signerRole, null)) {
      is Success -> owner.networkState.postValue(NetworkState.success(response.message, "mail_host_document"))
      is Failure -> owner.networkState.postValue(NetworkState.error(response.e, "mail_host_document"))
    }
  }
}

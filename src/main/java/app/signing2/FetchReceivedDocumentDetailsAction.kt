package app.signing2

import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * The pending-documents load (PendingDocsLoader runs it with withContext): the requests received by the
 * signed-in user in requestStatus, sorted by sortColumn, through the repository.
 */
@Suppress("FunctionName")
fun FetchReceivedDocumentDetailsAction(
    repo: SignRepository,
    sortColumn: String,
    requestStatus: String
): suspend CoroutineScope.() -> ZSSDKResponseWrapper<List<DomainDocumentDetails>>? = {
    repo.fetchReceivedDocumentDetails(sortColumn, requestStatus)
}

/*
 * Fetches the user's pending received documents, sorted by requested time, on the IO dispatcher
 * and reports the result to the owner's pendingState under "get_pending_doc". setValue runs after
 * withContext returns, so load must be called from a coroutine on the main thread.
 */
package app.signing

import app.signing2.FetchReceivedDocumentDetailsAction
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.SortColumn
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PendingDocsLoader(private val owner: PendingDocsViewModel) {

    suspend fun load() {
        val state = owner.pendingState
        try {
            withContext(
                Dispatchers.IO,
                FetchReceivedDocumentDetailsAction(
                    repo = owner.repository,
                    sortColumn = SortColumn.REQUESTED_TIME.columnName,
                    requestStatus = RequestStatus.MY_PENDING.status
                )
            ).let { domainSuccess ->
                state.setValue(NetworkState.success(domainSuccess!!.getMessage(), "get_pending_doc"))
            }
        } catch (e: ZSSDKFailureException) {
            // Only ZSSDKFailureException becomes an error state. Any other exception, including a
            // null result hitting !!, reaches the caller.
            state.setValue(NetworkState.error(e, "get_pending_doc"))
        }
    }
}

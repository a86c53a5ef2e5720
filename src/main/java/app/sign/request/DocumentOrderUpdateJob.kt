/*
 * Fetches details for one uploaded document by its id, then writes that document's documentOrder
 * into the in-memory upload-document store.
 */
package app.sign.request

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class DocumentOrderUpdateJob(val viewModel: RequestViewModel, val document: DomainUploadDocumentModel) {

    suspend fun run(){
        val response = viewModel.repository.fetchDocumentDetails2(document.documentId)
        // updateOrder runs on both Success and Failure, so the order is stored even when the fetch
        // fails. Nothing is posted to networkEvents.
        when(response){
            is Success<*> -> viewModel.repository.inMemoryDatabase.getUploadDocumentDao().updateOrder(document.documentOrder)
            is Failure -> viewModel.repository.inMemoryDatabase.getUploadDocumentDao().updateOrder(document.documentOrder)
        }
    }
}

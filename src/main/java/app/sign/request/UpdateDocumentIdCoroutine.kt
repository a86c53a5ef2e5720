package app.sign.request

import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class UpdateDocumentIdCoroutine(
    val repository: RequestViewModel,
    val uploadModel: DomainUploadDocumentModel

) {
    /**
     * Suspending function to update document id for replace flow using repository function
     * */
    suspend fun execute() {
        // Argument order matters: the replaced document's id comes first, then the new upload's
        // localId.
        repository.repository.markDocumentUploaded(
             uploadModel.replacingDocumentId,
             uploadModel.localId
        )
    }
}

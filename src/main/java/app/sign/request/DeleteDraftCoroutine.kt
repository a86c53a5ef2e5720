package app.sign.request

class DeleteDraftCoroutine(
    val repository: RequestViewModel,
    val documentId: String
) {
    /**
     * Suspending function to delete draft document using repository function
     * */
    suspend fun execute() {


        // Only the local row is removed; no network call.
        repository.repository.inMemoryDatabase.getUploadDocumentDao().deleteByDocumentId(documentId)

    }
}

package app.sign.request

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

/**
 * Saves the given upload documents through the repository.
 */
class SaveDocumentsAction(
    private val viewModel: RequestViewModel,
    private val documents: List<DatabaseUploadDocumentModel>
) {
    /**
     * Suspends until the repository has saved the list given at construction.
     */
    suspend operator fun invoke() {
        viewModel.repository.saveUploadDocuments(documents)
    }
}

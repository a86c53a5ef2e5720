/*
 * Suspending call that inserts the given upload documents in one batch into the in-memory table,
 * using insertAll rather than upsert.
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

class SaveUploadDocumentsLambda(
    private val repository: SignRepository,
    private val documents: List<DatabaseUploadDocumentModel>,
) {
    suspend operator fun invoke() {
        repository.inMemoryDatabase.getUploadDocumentDao().insertAll(documents)
    }
}

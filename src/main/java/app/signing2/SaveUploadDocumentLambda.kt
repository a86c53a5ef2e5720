/*
 * Suspending call that upserts one upload document into the repository's in-memory table, updating
 * an existing entry instead of adding another.
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel

class SaveUploadDocumentLambda(
    private val repository: SignRepository,
    private val document: DatabaseUploadDocumentModel,
) {
    suspend operator fun invoke() {
        repository.inMemoryDatabase.getUploadDocumentDao().upsert(document)
    }
}

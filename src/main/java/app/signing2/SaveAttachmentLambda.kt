/*
 * Suspending call that inserts the given attachment into the repository's in-memory attachment
 * table.
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseAttachmentModel

class SaveAttachmentLambda(
    private val repository: SignRepository,
    private val attachment: DatabaseAttachmentModel,
) {
    suspend operator fun invoke() {
        repository.inMemoryDatabase.getAttachmentDao().insert(attachment)
    }
}

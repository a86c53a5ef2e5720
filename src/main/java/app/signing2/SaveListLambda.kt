/*
 * Suspending call that inserts all given attachments with one insertAll on the in-memory
 * attachment table.
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseAttachmentModel

class SaveListLambda(
    private val owner: SignRepository,
    private val items: ArrayList<DatabaseAttachmentModel>,
) {
    suspend operator fun invoke() {
        owner.inMemoryDatabase.getAttachmentDao().insertAll(items)
    }
}

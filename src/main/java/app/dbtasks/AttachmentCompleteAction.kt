/*
 * Deletes the attachment passed at construction by handing it to the attachment DAO's deleteById
 * when invoked with a database.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentCompleteAction(private val attachment: AttachmentEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        database.getAttachmentDao().deleteById(attachment)
    }
}

/*
 * When invoked with a database, passes the stored attachment to the attachment DAO's deleteById,
 * removing that attachment row.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentRemoveAction(private val attachment: AttachmentEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        database.getAttachmentDao().deleteById(attachment)
    }
}

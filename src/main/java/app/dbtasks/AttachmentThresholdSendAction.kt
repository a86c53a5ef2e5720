/*
 * Persists the given attachment's current field values through the attachment DAO's update, with
 * no logging or checks.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentThresholdSendAction(private val attachment: AttachmentEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        database.getAttachmentDao().update(attachment)
    }
}

/*
 * Returns the ArrayList of attachments that the attachment DAO's getByFeedbackId yields for this
 * feedback entity's rowId.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class UploadDispatchAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> ArrayList<AttachmentEntity> {
    override suspend operator fun invoke(database: ZennonixDB): ArrayList<AttachmentEntity> = database.getAttachmentDao().getByFeedbackId(entity.rowId)
}

/*
 * Reads the attachments tied to one feedback by passing that entity's rowId to the attachment
 * DAO's getByFeedbackId.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentUploadAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> ArrayList<AttachmentEntity> {
    override suspend operator fun invoke(database: ZennonixDB): ArrayList<AttachmentEntity> = database.getAttachmentDao().getByFeedbackId(entity.rowId)
}

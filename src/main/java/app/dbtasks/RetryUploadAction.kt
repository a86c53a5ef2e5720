/*
 * Fetches the attachment list for the given feedback by its rowId through the attachment DAO's
 * getByFeedbackId.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class RetryUploadAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> ArrayList<AttachmentEntity> {
    override suspend operator fun invoke(database: ZennonixDB): ArrayList<AttachmentEntity> = database.getAttachmentDao().getByFeedbackId(entity.rowId)
}

/*
 * Returns the attachment rows the attachment DAO's getByFeedbackId finds for the given feedback
 * entity's rowId.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentDispatchAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> ArrayList<AttachmentEntity> {
    override suspend operator fun invoke(database: ZennonixDB): ArrayList<AttachmentEntity> = database.getAttachmentDao().getByFeedbackId(entity.rowId)
}

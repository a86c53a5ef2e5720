/*
 * Calls the attachment DAO's deleteSyncFailedByFeedbackId with the given feedback's rowId; no
 * feedback DAO call is made.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class UpdateFeedbackSyncAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        database.getAttachmentDao().deleteSyncFailedByFeedbackId(entity.rowId)
    }
}

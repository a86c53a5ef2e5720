/*
 * A suspend function object that takes a ZennonixDB and removes one feedback entry plus
 * attachments matched by its rowId.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

internal class InsertEntryTask(
    private val entry: FeedbackEntity
) : suspend (ZennonixDB) -> Unit {
    /**
     * Deletes the feedback row, then its attachments.
     */
    override suspend fun invoke(database: ZennonixDB) {
        database.getFeedbackDao().deleteFeedback(entry)
        database.getAttachmentDao().deleteByFeedbackId(entry.rowId)
    }
}

package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

internal class DeleteEntryTask(
    private val entry: FeedbackEntity
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        // Stores the entry's new feedback id in its row.
        database.getFeedbackDao().updateFeedback(entry)
    }
}

package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

internal class InsertEntryTask(
    private val entry: FeedbackEntity
) : suspend (ZennonixDB) -> Unit {
    /**
     * Updates the entry first, then marks its rowId synced through u().
     */
    override suspend fun invoke(database: ZennonixDB) {
        database.y().updateFeedback(entry)
        database.u().markSynced(entry.rowId)
    }
}

package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

internal class CountEntriesTask(
    private val entryId: Int
) : suspend (ZennonixDB) -> FeedbackEntity? {
    /**
     * Returns the feedback row with entryId, or null.
     */
    override suspend fun invoke(database: ZennonixDB): FeedbackEntity? = database.getFeedbackDao().getById(entryId)
}

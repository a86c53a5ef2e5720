package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

internal class DeleteEntryRetryTask(
    private val entry: FeedbackEntity
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        // Writes the held entry through insertFeedback on y().
        database.y().insertFeedback(entry)
    }
}

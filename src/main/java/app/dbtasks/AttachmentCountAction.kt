package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class AttachmentCountAction(private val id: Int) : suspend (ZennonixDB) -> FeedbackEntity? {
    /**
     * Returns the feedback row with this id, or null; the id is fixed at construction.
     */
    override suspend operator fun invoke(database: ZennonixDB): FeedbackEntity? = database.getFeedbackDao().getById(id)
}

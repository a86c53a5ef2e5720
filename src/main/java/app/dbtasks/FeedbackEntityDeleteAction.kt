/*
 * Writes the given feedback entity through the feedback DAO's updateFeedback; it calls no delete
 * method.
 */
package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

class FeedbackEntityDeleteAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        database.getFeedbackDao().updateFeedback(entity)
    }
}

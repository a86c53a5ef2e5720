package app.dbtasks

import com.zoho.zennonix.core.ZennonixDB

/**
 * Wraps one database call so it can be run as action(database).
 */
class FeedbackEntityDeleteAction(private val entity: FetchRepository) {
    suspend operator fun invoke(database: ZennonixDB) {
        database.y().b(entity)
    }
}

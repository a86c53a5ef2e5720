/*
 * Deletes the given feedback row through the feedback DAO, then logs a removal message only if
 * d_2.a_2.h() returns true, after deleteFeedback returns.
 */
package app.dbtasks

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2

class FeedbackEntityCleanupAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        database.getFeedbackDao().deleteFeedback(entity)
        if(d_2.a_2.h())
            Log.d("Zennonix Debug", "Removed FeedbackEntity. All attachments have been synced or are empty.", null)
    }
}

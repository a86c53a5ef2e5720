/*
 * Checks d_2.a_2.h() and logs a removal message if true, then removes the given feedback row with
 * the feedback DAO's deleteFeedback.
 */
package app.dbtasks

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2

class SyncedFeedbackRemovalAction(private val entity: FeedbackEntity) : suspend (ZennonixDB) -> Unit {
    override suspend operator fun invoke(database: ZennonixDB) {
        if(d_2.a_2.h())
            Log.d("Zennonix Debug", "Removed FeedbackEntity. All attachments have been synced or are empty.", null)

        database.getFeedbackDao().deleteFeedback(entity)
    }
}

/*
 * Deletes non-fatal rows by the owner's maxSyncAttempts and by a cutoff time taken from the
 * supplied calendar. It logs when d_2.a_2.h() is true and returns the DAO to the caller.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2
import java.util.Calendar

class OldNonFatalCleanupLambda(
    private val owner: CrashSyncer,
    private val calendar: Calendar,
) {
    suspend operator fun invoke(db: ZennonixDB): CrashDao {
        val crashDao = db.A()
        crashDao.deleteNonFatalById(owner.maxSyncAttempts)
        // The cutoff is whatever time the caller set on the calendar; nothing here moves it, so
        // the "7 days" in the log holds only if the caller set it that way.
        crashDao.deleteOlderThan(calendar.timeInMillis)
        val message = "ZennonixCrashTracker - Removed the old non fatal that are either greater than ${owner.maxSyncAttempts} or older than 7 days."
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", message, null)
        }
        return crashDao
    }
}

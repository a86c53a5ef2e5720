/*
 * Passes its stored row ids to deleteByIds on the object from db.t(), then writes a debug log only
 * when d_2.a_2.h() holds.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2
import java.util.ArrayList

class ClearSentAnrsAction(val rowIds: ArrayList<Int>) {
    suspend operator fun invoke(db: ZennonixDB) {
        db.t().deleteByIds(rowIds)
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixCrashTracker - Sent ANRs have been cleared.", null)
        }
    }
}

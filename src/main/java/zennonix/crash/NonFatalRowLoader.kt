/*
 * Calls deleteNonFatalRow with the request's device and user row ids and the row id held in a
 * shared reference, returning null without touching the database when that reference holds
 * nothing.
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

class NonFatalRowLoader(
    private val elementRef: Ref.ObjectRef<NonFatalStat?>,
    private val request: CrashQuery,
) {
    suspend operator fun invoke(db: ZennonixDB): NonFatalStat? {
        val currentElement = elementRef.element ?: return null
        val crashDao = db.A()
        return crashDao.deleteNonFatalRow(request.deviceRowId, request.userRowId, currentElement.rowId)
    }
}

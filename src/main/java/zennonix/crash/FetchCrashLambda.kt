/*
 * Fetches the non-fatal crash stat that follows the row id of the stat held in the shared ref.
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

private suspend fun FetchCrashLambda(
    dbInstance: ZennonixDB, nextNonFatal: Ref.ObjectRef<CrashStat?>, deviceRowIDUserRowID: RowIdPair
): CrashStat? {
    // An empty ref returns null without querying.
    val element = nextNonFatal.element ?: return null
    return dbInstance.v().getNextNonFatalStat(
        deviceRowIDUserRowID.deviceRowId, deviceRowIDUserRowID.userRowId, element.rowId
    )
}

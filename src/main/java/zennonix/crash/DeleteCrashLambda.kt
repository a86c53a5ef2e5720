/*
 * Asks the DAO from v() for the next non-fatal crash stat of a device and user row id pair, with 0
 * as the row id argument.
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB

private suspend fun DeleteCrashLambda(
    dbInstance: ZennonixDB, deviceRowIDUserRowID: RowIdPair
): CrashStat? {
    return dbInstance.v().getNextNonFatalStat(
        deviceRowIDUserRowID.deviceRowId, deviceRowIDUserRowID.userRowId, 0
    )
}

/*
 * Looks up one ZennonixUserInfo by mapping the first row of the statement's result, as a Callable
 * that yields the user or null. The cursor comes from Z2.b_2.b for the ZennonixDB_Impl and the
 * statement. All column indexes are resolved by name before the first row is read. The cursor is
 * closed and statement.q() is called whether mapping succeeds or throws.
 */
package app.userinfo.dao

import I2.y_2
import android.database.Cursor
import com.zoho.zennonix.core.ZennonixDB_Impl
import java.util.concurrent.Callable

/**
 * database provides the ZennonixDB_Impl through its database property, and statement has q()
 * called when each call() finishes.
 */
internal class UserLookupQuery(
    private val database: UserInfoDaoImpl,
    private val statement: y_2
) : Callable<ZennonixUserInfo?> {
    /**
     * Maps the first row to an ZennonixUserInfo, or returns null when there is none. Any later rows
     * are ignored.
     */
    override fun call(): ZennonixUserInfo? {
        val `_db`: ZennonixDB_Impl = this.database.database
        val `_cursor`: Cursor = Z2.b_2.b(`_db`, this.statement)
        return try {
            // Indexes are found by column name, so the mapping relies on the names in the result
            // and not on where each column sits.
            val `_cursorIndexOfUserId`: Int = Z2.a_2.a(`_cursor`, "userId")
            val `_cursorIndexOfAppVersionId`: Int =
                Z2.a_2.a(`_cursor`, "appVersionId")
            val `_cursorIndexOfCurrentSession`: Int =
                Z2.a_2.a(`_cursor`, "isCurrent")
            // Column and property names do not match: rowId fills syncId, zennonixUserId goes to
            // setJwtToken, orgId fills deviceId, zennonixOrgId fills pushToken and fromOldSDK
            // fills synced.
            val `_cursorIndexOfSyncId`: Int = Z2.a_2.a(`_cursor`, "rowId")
            val `_cursorIndexOfZennonixUserId`: Int =
                Z2.a_2.a(`_cursor`, "zennonixUserId")
            val `_cursorIndexOfDeviceId`: Int = Z2.a_2.a(`_cursor`, "orgId")
            val `_cursorIndexOfPushToken`: Int = Z2.a_2.a(`_cursor`, "zennonixOrgId")
            val `_cursorIndexOfSynced`: Int = Z2.a_2.a(`_cursor`, "fromOldSDK")
            val `_result`: ZennonixUserInfo?
            if (`_cursor`.moveToFirst()) {

                // userId, appVersionId and zennonixUserId turn NULL into null through isNull.
                // isCurrent and fromOldSDK treat any nonzero value as true.
                `_result` = ZennonixUserInfo(
                    if (`_cursor`.isNull(`_cursorIndexOfUserId`)) null else `_cursor`.getString(
                        `_cursorIndexOfUserId`
                    ),
                    if (`_cursor`.isNull(`_cursorIndexOfAppVersionId`)) null else `_cursor`.getString(
                        `_cursorIndexOfAppVersionId`
                    ),
                    `_cursor`.getInt(`_cursorIndexOfCurrentSession`) != 0
                ).apply {
                    this.syncId = `_cursor`.getInt(`_cursorIndexOfSyncId`)
                    this.setJwtToken(
                        if (`_cursor`.isNull(`_cursorIndexOfZennonixUserId`)) null else `_cursor`.getString(
                            `_cursorIndexOfZennonixUserId`
                        )
                    )
                    // deviceId and pushToken are read with getString directly, without their own
                    // isNull branch.
                    deviceId = `_cursor`.getString(`_cursorIndexOfDeviceId`)
                    pushToken = `_cursor`.getString(`_cursorIndexOfPushToken`)
                    synced = `_cursor`.getInt(`_cursorIndexOfSynced`) != 0
                }
            } else {
                `_result` = null
            }
            `_result`
        } finally {
            // Because this runs in finally, it happens after the result is computed and also when
            // a getter throws; the cursor is closed first and statement.q() is called second.
            `_cursor`.close()
            this.statement.q()
        }
    }
}

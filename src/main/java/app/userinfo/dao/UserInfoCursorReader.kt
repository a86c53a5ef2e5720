/*
 * Runs the statement handed in against the DAO's database when called and turns at most one row
 * into a ZennonixUserInfo. The cursor comes from Z2.b_2.b. Each column is read at a position
 * looked up by name. UserInfoDaoImpl.findUserById creates this reader and passes it to I2.f_2.a
 * together with the suspended continuation. The finally block closes the cursor and calls
 * statement.q() whether mapping returns or throws.
 */
package app.userinfo.dao

import I2.y_2
import java.util.concurrent.Callable

/**
 * Maps the first row of the statement's result to an ZennonixUserInfo, or returns null when the
 * result is empty.
 */
class UserInfoCursorReader(
    val dao: UserInfoDaoImpl,
    val statement: y_2
) : Callable<ZennonixUserInfo?> {

    @Throws(Exception::class)
    override fun call(): ZennonixUserInfo? {
        val database = dao.database
        // The cursor is opened before the try, so the finally block only runs for a cursor that
        // exists.
        val cursor = Z2.b_2.b(database, statement)
        return try {
            // All eight positions are looked up once by column name, before any row is read, and
            // the reads below use these positions.
            val columnIndexOrThrow = Z2.a_2.a(cursor, "userId")
            val columnIndexOrThrow2 = Z2.a_2.a(cursor, "appVersionId")
            val columnIndexOrThrow3 = Z2.a_2.a(cursor, "isCurrent")
            val columnIndexOrThrow4 = Z2.a_2.a(cursor, "rowId")
            val columnIndexOrThrow5 = Z2.a_2.a(cursor, "zennonixUserId")
            val columnIndexOrThrow6 = Z2.a_2.a(cursor, "orgId")
            val columnIndexOrThrow7 = Z2.a_2.a(cursor, "zennonixOrgId")
            val columnIndexOrThrow8 = Z2.a_2.a(cursor, "fromOldSDK")
            var zennonixUserInfo: ZennonixUserInfo? = null
            // Only the first row is mapped and further rows are ignored; for an empty result
            // moveToFirst is false and null comes back.
            if (cursor.moveToFirst()) {
                val string = if (cursor.isNull(columnIndexOrThrow)) null else cursor.getString(columnIndexOrThrow)
                val string2 = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2)
                // isCurrent is stored as an integer: 0 gives false, and any other value, such as 1
                // or 2, gives true; fromOldSDK below is read the same way.
                val z = cursor.getInt(columnIndexOrThrow3) != 0
                val zennonixUserInfo2 = ZennonixUserInfo(string, string2, z)
                zennonixUserInfo2.syncId = cursor.getInt(columnIndexOrThrow4)
                val token = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
                zennonixUserInfo2.setJwtToken(token)
                val orgId = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(columnIndexOrThrow6)
                // A null orgId column makes !! throw a NullPointerException here, and a null
                // zennonixOrgId does the same two lines below; the finally block still runs.
                zennonixUserInfo2.deviceId = orgId!!
                val zennonixOrgId = if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7)
                zennonixUserInfo2.pushToken = zennonixOrgId!!
                val z2 = cursor.getInt(columnIndexOrThrow8) != 0
                zennonixUserInfo2.fromOldSDK = z2
                zennonixUserInfo = zennonixUserInfo2
            }
            zennonixUserInfo
        } finally {
            // The cursor is closed first, then statement.q() is called.
            cursor.close()
            statement.q()
        }
    }
}

/*
 * Binds an ActivityFilter to Room's INSERT OR ABORT statement for ZennonixJwtInfo, with one
 * placeholder per column in the order the column list names them. Absent strings are bound as
 * NULL, isAnonymous as 1 or 0, and mappedUserIds as the single string produced by the DAO's
 * converter.
 */
package app.auth2

import analytics.db.StringJoinUtils
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.zennonix.core.ZennonixDB_Impl

public class JwtInfoInsertAdapter(
  private val dao: JwtInfoDao_Impl,
  database: ZennonixDB_Impl,
) : EntityInsertionAdapter<ActivityFilter>(database) {
  /**
   * OR ABORT makes an insert that breaks a table constraint fail, rather than replace the existing
   * row.
   */
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `ZennonixJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: ActivityFilter) {
    val _tmpMappedDeviceId: String? = entity.mappedDeviceId
    if (_tmpMappedDeviceId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpMappedDeviceId)
    }
    val _tmpAuthToken: String? = entity.authToken
    if (_tmpAuthToken == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpAuthToken)
    }
    statement.bindLong(3, entity.fetchedTimeInMillis)
    // The 1 or 0 stored here is read back as true for any non-zero value.
    val _tmp: Int = if (entity.isAnonymous) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    statement.bindLong(5, entity.anonymousIdTime)
    val _tmpMappedIdForRefresh: String? = entity.mappedIdForRefresh
    if (_tmpMappedIdForRefresh == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpMappedIdForRefresh)
    }
    val _tmp_1: StringJoinUtils = dao.__converters
    // The list is flattened into one column through the DAO's StringJoinUtils; a null result binds
    // NULL.
    val _tmpMappedUserIds: String? = _tmp_1.listToString(entity.mappedUserIds)
    if (_tmpMappedUserIds == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpMappedUserIds)
    }
  }
}

/*
 * Binds an ActivityFilter to Room's UPDATE OR ABORT statement, which rewrites every column of the
 * ZennonixJwtInfo row whose mappedDeviceId equals the entity's own. Placeholders one to seven are
 * bound exactly as the insert adapter binds them, and the eighth repeats mappedDeviceId for the
 * WHERE clause.
 */
package app.auth2

import analytics.db.StringJoinUtils
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.zennonix.core.ZennonixDB_Impl

public class JwtInfoUpdateAdapter(
  private val dao: JwtInfoDao_Impl,
  database: ZennonixDB_Impl,
) : EntityDeletionOrUpdateAdapter<ActivityFilter>(database) {
  /**
   * The row is matched on the entity's current mappedDeviceId, so an entity with no matching row
   * changes nothing and no new row is created.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `ZennonixJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?"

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
    val _tmpMappedUserIds: String? = _tmp_1.listToString(entity.mappedUserIds)
    if (_tmpMappedUserIds == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpMappedUserIds)
    }
    // Placeholder eight feeds the WHERE clause. A null mappedDeviceId binds NULL here, and because
    // a comparison with NULL is never true in SQL, no row is updated.
    val _tmpMappedDeviceId_1: String? = entity.mappedDeviceId
    if (_tmpMappedDeviceId_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpMappedDeviceId_1)
    }
  }
}

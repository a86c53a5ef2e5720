/*
 * Prepares the INSERT OR REPLACE into RecentColors for Room's EntityInsertionAdapter. A row that
 * conflicts on a unique or primary key is replaced instead of making the insert fail.
 */
package app.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors

class RecentColorsInsertionAdapter(val __dao: RecentColorsDao_Impl, db: ZSSDKDatabase_Impl) :
  EntityInsertionAdapter<DatabaseRecentColors>(db) {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `RecentColors` (`columnNo`,`profileRecentColorMap`) VALUES (?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: DatabaseRecentColors) {
    statement.bindLong(1, entity.columnNo.toLong())
    val _tmpProfileRecentColorMap = entity.profileRecentColorMap
    // The colour map is stored as JSON
    val _tmp: String? = if (_tmpProfileRecentColorMap == null) null else
        Gson().toJson(_tmpProfileRecentColorMap)
    // A null map binds SQL NULL, never the text that Gson produces for null.
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
  }
}

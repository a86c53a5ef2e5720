/*
 * Prepares the UPDATE of one ZSSDKAttachment row for Room's EntityDeletionOrUpdateAdapter, which
 * compiles createQuery's SQL and calls bind for each entity before running it. Positions 1 to 13
 * encode columns the same way as the insert adapter, including the JSON page list. Position 14
 * selects the row.
 */
package app.database

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase_Impl
import java.lang.reflect.Type

class AttachmentUpdateAdapter(
  val __dao: AttachmentDao_Impl,
  db: ZSSDKInMemoryDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<DatabaseAttachmentModel>(db) {
  /**
   * The row is matched by localId, and that same value is written back in SET, so this update
   * never changes a row's localId. An entity whose localId has no row updates nothing.
   */
  override fun createQuery(): String =
      "UPDATE `ZSSDKAttachment` SET `localId` = ?,`attachmentId` = ?,`attachmentName` = ?,`fieldId` = ?,`createdTime` = ?,`modifiedTime` = ?,`progress` = ?,`status` = ?,`totalPages` = ?,`attachmentSize` = ?,`uriString` = ?,`pages` = ?,`password` = ? WHERE `localId` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: DatabaseAttachmentModel) {
    statement.bindString(1, entity.localId)
    statement.bindString(2, entity.attachmentId)
    statement.bindString(3, entity.attachmentName)
    statement.bindString(4, entity.fieldId)
    statement.bindLong(5, entity.createdTime)
    statement.bindLong(6, entity.modifiedTime)
    statement.bindLong(7, entity.progress.toLong())
    statement.bindString(8, entity.status)
    statement.bindLong(9, entity.totalPages.toLong())
    statement.bindLong(10, entity.attachmentSize)
    val _tmpUriString: String? = entity.uriString
    if (_tmpUriString == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpUriString)
    }
    val _tmpPages = entity.pages
    // The page list is stored as JSON
    val _tmpPagesType: Type = object : TypeToken<List<DatabaseAttachmentPageModel>>() {}.type
    val _tmp: String = Gson().toJson(_tmpPages, _tmpPagesType)
    statement.bindString(12, _tmp)
    val _tmpPassword: String? = entity.password
    if (_tmpPassword == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpPassword)
    }
    // The WHERE key is bound after the thirteen SET values. For example, an entity with localId
    // "a1" overwrites all thirteen columns of the row whose localId is "a1".
    statement.bindString(14, entity.localId)
  }
}

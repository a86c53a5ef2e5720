/*
 * Prepares the single-row INSERT into ZSSDKAttachment for Room's EntityInsertionAdapter, which
 * compiles createQuery's SQL and then calls bind for each entity. Scalar fields go straight into
 * their columns. The two nullable strings become SQL NULL when absent, and the page list is stored
 * as one JSON string.
 */
package app.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase_Impl
import java.lang.reflect.Type

class AttachmentInsertionAdapter(
  val __dao: AttachmentDao_Impl,
  db: ZSSDKInMemoryDatabase_Impl,
) : EntityInsertionAdapter<DatabaseAttachmentModel>(db) {
  /**
   * The column order here fixes placeholder positions 1 to 13 in bind, so adding or reordering a
   * column means renumbering every bind call below.
   */
  override fun createQuery(): String =
      "INSERT INTO `ZSSDKAttachment` (`localId`,`attachmentId`,`attachmentName`,`fieldId`,`createdTime`,`modifiedTime`,`progress`,`status`,`totalPages`,`attachmentSize`,`uriString`,`pages`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: DatabaseAttachmentModel) {
    statement.bindString(1, entity.localId)
    statement.bindString(2, entity.attachmentId)
    statement.bindString(3, entity.attachmentName)
    statement.bindString(4, entity.fieldId)
    statement.bindLong(5, entity.createdTime)
    statement.bindLong(6, entity.modifiedTime)
    // progress and totalPages are widened from Int to Long because integers are bound only as
    // Long.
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
    // The anonymous TypeToken keeps the List element type at runtime, so Gson serializes each
    // element as DatabaseAttachmentPageModel; an empty list is written as [].
    val _tmp: String = Gson().toJson(_tmpPages, _tmpPagesType)
    statement.bindString(12, _tmp)
    val _tmpPassword: String? = entity.password
    if (_tmpPassword == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpPassword)
    }
  }
}

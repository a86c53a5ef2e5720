/*
 * insert hands a WorkName to the insertion adapter between __db.c() and __db.r(), with __db.m() in
 * a finally block. getNamesForWorkSpec binds workSpecId to a one-placeholder query, reads column 0
 * of every row into a list sized by the cursor count, and closes the cursor and calls
 * _statement.q() even when reading throws.
 */
package work.model

import I2.y_2
import Z2.b_2
import android.database.Cursor
import androidx.work.impl.WorkDatabase_Impl

public class WorkNameDaoImpl(private val __db: WorkDatabase_Impl) : WorkNameDao {
  private val __insertionAdapterOfWorkGenerationalId: WorkGenerationalIdInsertionAdapter

  init {
    this.__insertionAdapterOfWorkGenerationalId = WorkGenerationalIdInsertionAdapter(__db)
  }

  override fun insert(id: WorkName) {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfWorkGenerationalId.e(id)
      __db.r()
    } finally {
      __db.m()
    }
  }

  override fun getNamesForWorkSpec(workSpecId: String): ArrayList<String> {
    val _sql: String = "SELECT name FROM workname WHERE work_spec_id=?"
    val _statement: y_2 = y_2.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.l(_argIndex, workSpecId)
    __db.b()
    val _cursor: Cursor = b_2.b(__db, _statement)
    try {
      // A work spec with no names gives an empty list, never null.
      val _result: ArrayList<String> = ArrayList<String>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: String
        _item = _cursor.getString(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.q()
    }
  }
}

/*
 * Both deletes follow the same order: call __db.b(), take a statement from its holder, bind any
 * argument, then run _stmt.n() between __db.c() and __db.r(). __db.m() sits in a finally block,
 * and an outer finally passes the statement back through c(_stmt), so that call still happens when
 * execution throws.
 */
package work.model

import androidx.work.impl.WorkDatabase_Impl
import db.query.f_2

public class WorkCleanupDaoImpl(private val __db: WorkDatabase_Impl) : WorkCleanupDao {
  private val __preparedStmtOfDeleteByWorkSpecId: DeleteByIdStatement

  private val __preparedStmtOfDeleteAll: DeleteAllStatement

  init {
    WorkCleanupInsertionAdapter(__db)
    this.__preparedStmtOfDeleteByWorkSpecId = DeleteByIdStatement(__db)
    this.__preparedStmtOfDeleteAll = DeleteAllStatement(__db)
  }

  public override fun deleteByWorkSpecId(workSpecId: String) {
    __db.b()
    val _stmt: f_2 = __preparedStmtOfDeleteByWorkSpecId.a()
    // Argument positions start at 1, the first placeholder.
    var _argIndex: Int = 1
    _stmt.l(_argIndex, workSpecId)
    try {
      __db.c()
      try {
        _stmt.n()
        __db.r()
      } finally {
        __db.m()
      }
    } finally {
      __preparedStmtOfDeleteByWorkSpecId.c(_stmt)
    }
  }

  public override fun deleteAll() {
    __db.b()
    val _stmt: f_2 = __preparedStmtOfDeleteAll.a()
    try {
      __db.c()
      try {
        _stmt.n()
        __db.r()
      } finally {
        __db.m()
      }
    } finally {
      __preparedStmtOfDeleteAll.c(_stmt)
    }
  }
}

/*
 * Implements the AnrDao operations over a Room database, wrapping each write in a Callable that
 * receives this object. Every method runs its callable directly when the database is open and
 * already inside a transaction, and otherwise hands it to CoroutinesRoom.execute. The init block
 * assigns the database and builds the insert statement before any call can use them.
 */
package zennonix.crash

import androidx.room.CoroutinesRoom
import com.zoho.zennonix.core.ZennonixDB_Impl
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class CrashDaoImpl(
    database: ZennonixDB_Impl,
) : AnrDao {
    val database: ZennonixDB_Impl
    /**
     * Built once in init from the same database.
     */
    val insertAnrStatStatement: InsertAnrStatStatement

    override suspend fun insert(anrStat: AnrStat) {
        val _wrapper: Callable<Unit> = InsertAnrStatCallable(this, anrStat)
        // Calling the wrapper directly inside an open transaction makes the write part of the
        // caller's transaction instead of starting a nested one.
        if (database.isOpenInternal && database.inTransaction()) {
            _wrapper.call()
        } else {
            // The true argument makes Room run the callable in its own transaction, suspending the
            // caller until it finishes.
            CoroutinesRoom.execute(database, true, _wrapper)
        }
    }

    override suspend fun incrementSyncFailed(ids: List<Int>) {
        val _wrapper: Callable<Unit> = IncrementAnrSyncFailedCallable(this, ids)
        if (database.isOpenInternal && database.inTransaction()) {
            _wrapper.call()
        } else {
            CoroutinesRoom.execute(database, true, _wrapper)
        }
    }

    override suspend fun deleteByIds(ids: List<Int>) {
        val _wrapper: Callable<Unit> = DeleteAnrStatsByIdsCallable(this, ids)
        if (database.isOpenInternal && database.inTransaction()) {
            _wrapper.call()
        } else {
            CoroutinesRoom.execute(database, true, _wrapper)
        }
    }

    init {
        this.database = database
        this.insertAnrStatStatement = InsertAnrStatStatement(database)
        DeleteAnrSyncFailedAtLeastStatement(database)
        DeleteAnrOlderThanStatement(database)
    }
}

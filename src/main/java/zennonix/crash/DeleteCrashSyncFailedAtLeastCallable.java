/*
 * Deletes crash rows whose failed-sync count is at least a threshold, using the DAO's shared
 * statement inside a transaction.
 */
package zennonix.crash;

import java.util.concurrent.Callable;

import db.SqlStatement;
import kotlin.Unit;
import room.Database;

public final class DeleteCrashSyncFailedAtLeastCallable implements Callable {
    public final int value;
    public final CrashStatsDao_Impl dao;

    public DeleteCrashSyncFailedAtLeastCallable(CrashStatsDao_Impl crashStatsDao_Impl, int i) {
        this.dao = crashStatsDao_Impl;
        this.value = i;
    }

    @Override
    public Object call() {
        SqlStatement acquire = this.dao.__preparedStmtOfDeleteCrashSyncFailedAtLeast.acquire();
        // The int threshold is widened to long for binding. With 3, rows with 3 or more failures
        // are removed.
        acquire.bindLong(1, (long) this.value);
        Database roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // The statement is released after endTransaction and in finally, so it goes back to
            // the DAO even when the delete throws.
            this.dao.__preparedStmtOfDeleteCrashSyncFailedAtLeast.release(acquire);
        }
    }
}

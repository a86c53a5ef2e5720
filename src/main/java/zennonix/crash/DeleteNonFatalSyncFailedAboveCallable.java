/*
 * Deletes non-fatal rows whose failed-sync count is above a threshold, using the DAO's shared
 * statement inside a transaction.
 */
package zennonix.crash;

import java.util.concurrent.Callable;

import db.SqlStatement;
import kotlin.Unit;
import room.Database;

public final class DeleteNonFatalSyncFailedAboveCallable implements Callable {
    public final int value;
    public final NonFatalStatsDaoImpl dao;

    public DeleteNonFatalSyncFailedAboveCallable(NonFatalStatsDaoImpl nonFatalStatsDaoImpl, int i) {
        this.dao = nonFatalStatsDaoImpl;
        this.value = i;
    }

    @Override
    public Object call() {
        SqlStatement acquire = this.dao.__preparedStmtOfDeleteNonFatalSyncFailedAbove.acquire();
        // The statement's test is a strict >, so a value of 3 keeps rows with 3 failures and
        // removes rows with 4 or more.
        acquire.bindLong(1, (long) this.value);
        Database roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // Released in finally after the transaction ends, so the shared statement goes back to
            // the DAO even if the delete throws.
            this.dao.__preparedStmtOfDeleteNonFatalSyncFailedAbove.release(acquire);
        }
    }
}

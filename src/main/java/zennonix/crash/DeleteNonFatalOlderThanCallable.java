/*
 * Deletes non-fatal rows with a sessionStartTime below a cutoff, using the DAO's shared statement
 * inside a transaction.
 */
package zennonix.crash;

import java.util.concurrent.Callable;

import db.SqlStatement;
import kotlin.Unit;
import room.Database;

public final class DeleteNonFatalOlderThanCallable implements Callable {
    public final long value;
    public final NonFatalStatsDaoImpl dao;

    public DeleteNonFatalOlderThanCallable(NonFatalStatsDaoImpl nonFatalStatsDaoImpl, long j) {
        this.dao = nonFatalStatsDaoImpl;
        this.value = j;
    }

    @Override
    public Object call() {
        // The borrowed statement is returned in finally after the transaction ends, so a failing
        // delete still releases it.
        SqlStatement acquire = this.dao.__preparedStmtOfDeleteNonFatalOlderThan.acquire();
        acquire.bindLong(1, this.value);
        Database roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // The change is committed only if the next line runs. Otherwise endTransaction ends
            // the transaction without committing.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            this.dao.__preparedStmtOfDeleteNonFatalOlderThan.release(acquire);
        }
    }
}

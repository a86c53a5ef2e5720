/*
 * Inserts one AnrStat through the DAO's ANR insert adapter inside a transaction and returns the id
 * from the insert, boxed as a Long.
 */
package zennonix.crash;

import java.util.concurrent.Callable;

import room.Database;

public final class InsertAnrStatCallable implements Callable {
    public final AnrStat stat;
    public final CrashDaoImpl dao;

    public InsertAnrStatCallable(CrashDaoImpl crashDaoImpl, AnrStat anrStat) {
        this.dao = crashDaoImpl;
        this.stat = anrStat;
    }

    @Override
    public Object call() {
        Database roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            Object valueOf = Long.valueOf(this.dao.__insertionAdapterOfAnrStat.insertAndReturnId(this.stat));
            // The transaction is marked successful only after the insert returns. A failed insert
            // is not committed, because endTransaction runs in finally.
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

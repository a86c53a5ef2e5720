/*
 * Inserts one CrashStat through the DAO's crash insert adapter inside a transaction and returns
 * the id from the insert as a Long.
 */
package zennonix.crash;

import java.util.concurrent.Callable;

import room.Database;

public final class InsertCrashStatCallable implements Callable {
    public final CrashStat stat;
    public final CrashStatsDao_Impl dao;

    public InsertCrashStatCallable(CrashStatsDao_Impl crashStatsDao_Impl, CrashStat crashStat) {
        this.dao = crashStatsDao_Impl;
        this.stat = crashStat;
    }

    @Override
    public Object call() {
        Database roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            Long valueOf = Long.valueOf(this.dao.__insertionAdapterOfCrashStat.insertAndReturnId(this.stat));
            // The insert is committed only if insertAndReturnId returns normally. If it throws,
            // endTransaction in finally ends the transaction without committing.
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

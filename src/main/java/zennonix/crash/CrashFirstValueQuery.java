/*
 * Runs a prepared query and returns the first column of its first row as an Integer. The cursor is
 * closed and the query released when the call ends.
 */
package zennonix.crash;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

import room.SqlQuery;
import util.CursorHelper;

public final class CrashFirstValueQuery implements Callable {
    public final SqlQuery query;
    public final CrashStatsDao_Impl dao;

    public CrashFirstValueQuery(CrashStatsDao_Impl crashStatsDao_Impl, SqlQuery sqlQuery) {
        this.dao = crashStatsDao_Impl;
        this.query = sqlQuery;
    }

    @Override
    public Object call() {
        Integer num = null;
        ZennonixDB_Impl zennonixDB_Impl = this.dao.__db;
        SqlQuery sqlQuery = this.query;
        Cursor query = CursorHelper.query(zennonixDB_Impl, sqlQuery);
        try {
            // Both an empty result and a NULL in the first column give null, so callers cannot
            // tell those two cases apart. A stored 0 gives 0.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    num = Integer.valueOf(query.getInt(0));
                }
            }
            return num;
        } finally {
            // Closing happens in finally, so the cursor is closed and the query released even if
            // reading the row throws.
            query.close();
            sqlQuery.release();
        }
    }
}

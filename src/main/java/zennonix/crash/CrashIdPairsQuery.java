/*
 * Runs a prepared query and turns each result row into a RowIdPair. Column 0 becomes deviceRowId
 * and column 1 becomes userRowId, so the SQL must select them in that order.
 */
package zennonix.crash;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import room.SqlQuery;
import util.CursorHelper;

public final class CrashIdPairsQuery implements Callable {
    public final SqlQuery query;
    public final CrashStatsDao_Impl dao;

    public CrashIdPairsQuery(CrashStatsDao_Impl crashStatsDao_Impl, SqlQuery sqlQuery) {
        this.dao = crashStatsDao_Impl;
        this.query = sqlQuery;
    }

    @Override
    public Object call() {
        ZennonixDB_Impl zennonixDB_Impl = this.dao.__db;
        SqlQuery sqlQuery = this.query;
        Cursor query = CursorHelper.query(zennonixDB_Impl, sqlQuery);
        try {
            // The list is sized from the cursor's row count. With no rows the loop never runs and
            // an empty list is returned, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new RowIdPair(query.getInt(0), query.getInt(1)));
            }
            return arrayList;
        } finally {
            // The cursor and the query are freed in finally, so they are released even if reading
            // a row throws.
            query.close();
            sqlQuery.release();
        }
    }
}

/*
 * Writes one CrashStat as a row of the CrashStats table, binding its six fields in column order.
 * Unlike the ANR adapter, it writes the stat's own syncFailedCounter.
 */
package zennonix.crash;

import db.SqlStatement;
import room.Database;
import room.InsertAdapter;

public final class CrashStatsInsertAdapter extends InsertAdapter {
    @Override
    public String createQuery() {
        // nullif(?, 0) stores a bound rowId of 0 as NULL. OR ABORT makes a constraint conflict
        // fail the insert.
        return "INSERT OR ABORT INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object obj) {
        CrashStat crashStat = (CrashStat) obj;
        statement.bindLong(1, (long) crashStat.deviceRowId);
        statement.bindLong(2, (long) crashStat.userRowId);
        statement.bindLong(3, (long) crashStat.rowId);
        // A null crashJson is bound as SQL NULL instead of an empty string.
        if (crashStat.crashJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, crashStat.crashJson);
        }
        statement.bindLong(5, (long) crashStat.syncFailedCounter);
        statement.bindLong(6, crashStat.sessionStartTime);
    }

    public CrashStatsInsertAdapter(Database database) {
        super(database, 0);
    }
}

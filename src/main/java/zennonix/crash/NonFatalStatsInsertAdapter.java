/*
 * Writes one NonFatalStat as a row of the NonFatalStats table, binding its seven fields in column
 * order.
 */
package zennonix.crash;

import db.SqlStatement;
import room.Database;
import room.InsertAdapter;

public final class NonFatalStatsInsertAdapter extends InsertAdapter {
    @Override
    public String createQuery() {
        // nullif(?, 0) stores a bound rowId of 0 as NULL. OR ABORT makes a constraint conflict
        // fail the insert.
        return "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object obj) {
        NonFatalStat nonFatalStat = (NonFatalStat) obj;
        statement.bindLong(1, (long) nonFatalStat.deviceRowId);
        statement.bindLong(2, (long) nonFatalStat.userRowId);
        statement.bindLong(3, nonFatalStat.sessionId);
        statement.bindLong(4, (long) nonFatalStat.rowId);
        // A null payload is bound as SQL NULL, not as an empty string.
        if (nonFatalStat.nonFatalJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, nonFatalStat.nonFatalJson);
        }
        // The stat's own counter is written here, while the ANR adapter always writes 0.
        statement.bindLong(6, (long) nonFatalStat.syncFailedCounter);
        statement.bindLong(7, nonFatalStat.sessionStartTime);
    }

    public NonFatalStatsInsertAdapter(Database database) {
        super(database, 0);
    }
}

/*
 * Writes one AnrStat as a row of the ANRStats table. The seven placeholders are bound in the same
 * order as the column list.
 */
package zennonix.crash;

import db.SqlStatement;
import room.Database;
import room.InsertAdapter;

public final class AnrStatsInsertAdapter extends InsertAdapter {
    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL in rowId when the bound rowId is 0, so a stat that has not been
        // given a row id is not stored with id 0. OR ABORT makes a constraint conflict fail the
        // insert.
        return "INSERT OR ABORT INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object obj) {
        AnrStat anrStat = (AnrStat) obj;
        statement.bindLong(1, (long) anrStat.deviceRowId);
        statement.bindLong(2, (long) anrStat.userRowId);
        statement.bindLong(3, anrStat.timeStamp);
        statement.bindLong(4, (long) anrStat.rowId);
        // A null JSON is stored as SQL NULL, not as an empty string.
        if (anrStat.anrJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, anrStat.anrJson);
        }
        // a new ANR row always starts with no failed syncs
        statement.bindLong(6, (long) 0);
        statement.bindLong(7, anrStat.sessionStartTime);
    }

    public AnrStatsInsertAdapter(Database database) {
        super(database, 0);
    }
}

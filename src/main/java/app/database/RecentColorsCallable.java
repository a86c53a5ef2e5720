package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.typeconverter.HashMapTypeConverter$stringToMap$1;
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Reads at most one recent-colors row for the given statement. Only finalize calls q() on the
 * statement, so call() leaves it untouched and can run more than once.
 */
public final class RecentColorsCallable implements Callable<DatabaseRecentColors> {
    public final RecentColorsDao_Impl dao;
    public final I2.y_2 statement;

    public RecentColorsCallable(RecentColorsDao_Impl dao, I2.y_2 sqlQuery) {
        this.dao = dao;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.q();
    }

    @Override
    public final DatabaseRecentColors call() {
        Cursor _cursor = Z2.b_2.b(this.dao.database, this.statement);
        try {
            int _cursorIndexOfColumnNo = Z2.a_2.a(_cursor, "columnNo");
            int _cursorIndexOfProfileRecentColorMap = Z2.a_2.a(_cursor, "profileRecentColorMap");
            DatabaseRecentColors databaseRecentColors = null;
            // Only the first row is read. An empty result returns null, and any further rows are
            // ignored.
            if (_cursor.moveToFirst()) {
                String _tmp;
                // A NULL map column goes to the parser as null rather than being read as a string.
                if (_cursor.isNull(_cursorIndexOfProfileRecentColorMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProfileRecentColorMap);
                }
                databaseRecentColors = new DatabaseRecentColors(_cursor.getInt(_cursorIndexOfColumnNo), (Map) new S6.i_2().e(_tmp, new HashMapTypeConverter$stringToMap$1().getType()));
            }
            return databaseRecentColors;
        } finally {
            _cursor.close();
        }
    }
}

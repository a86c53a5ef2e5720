/*
 * Loads the recent-colours row for the LiveData from RecentColorsDao_Impl.getAll, building a
 * DatabaseRecentColors from the first row of the result. The colour map is stored as a JSON
 * string. Gson parses it back into a Map using the type supplied by
 * HashMapTypeConverterStringToMapType.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.typeconverter.HashMapTypeConverterStringToMapType;
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors;

import java.util.Map;
import java.util.concurrent.Callable;

public final class RecentColorsCallable implements Callable<DatabaseRecentColors> {
    public final RecentColorsDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public RecentColorsCallable(RecentColorsDao_Impl dao, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = dao;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final DatabaseRecentColors call() {
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfColumnNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "columnNo");
            int _cursorIndexOfProfileRecentColorMap = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileRecentColorMap");
            DatabaseRecentColors databaseRecentColors = null;
            if (_cursor.moveToFirst()) {
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfProfileRecentColorMap)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfProfileRecentColorMap);
                }
                // Gson returns null for a null JSON string, so a NULL column yields a null map.
                // Malformed JSON makes Gson throw, and the finally block still closes the cursor.
                databaseRecentColors = new DatabaseRecentColors(_cursor.getInt(_cursorIndexOfColumnNo), (Map) new com.google.gson.Gson().fromJson(_tmp, new HashMapTypeConverterStringToMapType().getType()));
            }
            return databaseRecentColors;
        } finally {
            _cursor.close();
        }
    }
}

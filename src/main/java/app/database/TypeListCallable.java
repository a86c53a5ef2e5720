/*
 * Maps every row of a type query into a list of DatabaseRequestType, and call() can be run again
 * as often as needed over one pooled query. Each run opens a fresh cursor, finds column positions
 * by name, builds the list and closes the cursor in a finally block. The query is released only
 * when this callable is finalized.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseRequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TypeListCallable implements Callable<List<DatabaseRequestType>> {
    public final TypeDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public TypeListCallable(TypeDaoImpl typeDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = typeDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<DatabaseRequestType> call() {
        // Reaches the database through the DAO's get__db accessor; a missing column throws before
        // any row is mapped, and the cursor is still closed.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.get__db(), this.statement, false, null);
        try {
            int _cursorIndexOfTypeDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
            int _cursorIndexOfTypeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            int _cursorIndexOfTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            // Presized from the cursor's row count, so the list never has to grow while rows are
            // added.
            List<DatabaseRequestType> databaseRequestTypeList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String typeDescription;
                String typeName;
                String typeId;
                if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
                    typeDescription = null;
                } else {
                    typeDescription = _cursor.getString(_cursorIndexOfTypeDescription);
                }
                if (_cursor.isNull(_cursorIndexOfTypeName)) {
                    typeName = null;
                } else {
                    typeName = _cursor.getString(_cursorIndexOfTypeName);
                }
                typeId = _cursor.getString(_cursorIndexOfTypeId);
                databaseRequestTypeList.add(new DatabaseRequestType(typeDescription, typeName, typeId));
            }
            return databaseRequestTypeList;
        } finally {
            _cursor.close();
        }
    }
}

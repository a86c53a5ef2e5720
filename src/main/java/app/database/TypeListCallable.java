package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseRequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists every type the statement returns. Only finalize calls q() on the statement, so call() can
 * run more than once.
 */
public final class TypeListCallable implements Callable<List<DatabaseRequestType>> {
    public final TypeDaoImpl dao;
    public final I2.y_2 statement;

    public TypeListCallable(TypeDaoImpl typeDaoImpl, I2.y_2 sqlQuery) {
        this.dao = typeDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.q();
    }

    @Override
    public final List<DatabaseRequestType> call() {
        Cursor _cursor = Z2.b_2.b(this.dao.database, this.statement);
        try {
            int _cursorIndexOfTypeDescription = Z2.a_2.a(_cursor, "typeDescription");
            int _cursorIndexOfTypeName = Z2.a_2.a(_cursor, "typeName");
            int _cursorIndexOfTypeId = Z2.a_2.a(_cursor, "typeId");
            // Sized to the row count. An empty result gives an empty list, never null.
            List<DatabaseRequestType> databaseRequestTypeList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String typeDescription;
                String typeName;
                String typeId;
                // typeDescription and typeName may be NULL and are passed on as null. typeId is
                // read without a null check, matching the adapters that bind it unconditionally.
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

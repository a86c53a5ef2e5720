/*
 * Inserts a DatabaseRequestType as one Type row, binding typeDescription, typeName and typeId to
 * placeholders one to three.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestType;

public final class TypeInsertAdapter extends androidx.room.EntityInsertionAdapter<DatabaseRequestType> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `Type` (`typeDescription`,`typeName`,`typeId`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DatabaseRequestType value) {
        if (value.getTypeDescription() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getTypeDescription());
        }
        if (value.getTypeName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTypeName());
        }
        stmt.bindString(3, value.getTypeId());
    }

    public TypeInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}

/*
 * Updates the Type row found by typeId, rewriting its description, name and id from the given
 * model.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestType;

public final class TypeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<DatabaseRequestType> {
    @Override
    public final String createQuery() {
        return "UPDATE `Type` SET `typeDescription` = ?,`typeName` = ?,`typeId` = ? WHERE `typeId` = ?";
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
        stmt.bindString(4, value.getTypeId());
    }

    public TypeUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}

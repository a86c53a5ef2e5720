/*
 * Runs a Room query supplied by the caller and turns each returned row into a DatabaseUserContact,
 * in cursor order. Column positions are resolved by name once before the loop. The cursor is
 * closed even if mapping throws, and the query is released only at finalization.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseUserContact;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserContactQuery implements Callable<java.util.List<DatabaseUserContact>> {
    public final UserContactDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public UserContactQuery(UserContactDaoImpl userContactDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = userContactDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final java.util.List<DatabaseUserContact> call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.getDatabase(), this.query, false, null);
        ArrayList<DatabaseUserContact> list;
        try {
            // Each lookup throws if the result lacks that column, so the query must select email,
            // name, phoneNumber and isSelected.
            int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int isSelectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // The list is sized to the row count, and an empty result gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String email = cursor.getString(emailIndex);
                // Name and phoneNumber may be NULL and map to Java null. Email is read without a
                // null check.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                // Any non-zero integer reads as selected, which matches the 1 or 0 written by the
                // insert adapter.
                boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                list.add(new DatabaseUserContact(email, name, phoneNumber, isSelected));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // This runs only at garbage collection, so the timing of query.release() is not predictable.
        query.release();
    }
}

/*
 * Runs the attachment-table query behind the LiveData from AttachmentDao_Impl.getAll, mapping
 * every row of zsSDKAttachment to a DatabaseAttachmentModel. The invalidation tracker calls call()
 * again after each change to the table and reuses the same pooled query each time. For that reason
 * the query is released only when this object is finalized. Rows are mapped the same way as in
 * getAllAttachments: uriString and password keep SQL NULL as null, and the pages string goes
 * through the page-list converter.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseAttachmentModel;
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel;
import com.zoho.sign.sdk.database.ZSSDKTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the DAO only to reach its database; the query it is given has no bound arguments.
 */
public final class AttachmentListCallable implements Callable<List<DatabaseAttachmentModel>> {
    public final AttachmentDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public AttachmentListCallable(AttachmentDao_Impl attachmentDao_Impl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = attachmentDao_Impl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<DatabaseAttachmentModel> call() {
        // Queries through the DAO's database field, so each run sees the same in-memory database
        // that the DAO writes to.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfLocalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            int _cursorIndexOfAttachmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
            int _cursorIndexOfAttachmentName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentName");
            int _cursorIndexOfFieldId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
            int _cursorIndexOfCreatedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            int _cursorIndexOfModifiedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfTotalPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
            int _cursorIndexOfAttachmentSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentSize");
            int _cursorIndexOfUriString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uriString");
            int _cursorIndexOfPages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
            int _cursorIndexOfPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            // Presized from the cursor's row count; an empty table gives an empty list.
            List<DatabaseAttachmentModel> databaseAttachmentModelList = new ArrayList(_cursor.getCount());
            while (true) {
                // Null placeholder used as the password for rows whose password column is NULL.
                String _tmp = null;
                if (!_cursor.moveToNext()) {
                    break;
                }
                String localId;
                String attachmentId;
                String attachmentName;
                String fieldId;
                long createdTime;
                long modifiedTime;
                int progress;
                String status;
                int totalPages;
                long size;
                String uriString;
                String password;
                localId = _cursor.getString(_cursorIndexOfLocalId);
                attachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
                attachmentName = _cursor.getString(_cursorIndexOfAttachmentName);
                fieldId = _cursor.getString(_cursorIndexOfFieldId);
                createdTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                modifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                progress = _cursor.getInt(_cursorIndexOfProgress);
                status = _cursor.getString(_cursorIndexOfStatus);
                totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
                size = _cursor.getLong(_cursorIndexOfAttachmentSize);
                if (_cursor.isNull(_cursorIndexOfUriString)) {
                    uriString = null;
                } else {
                    uriString = _cursor.getString(_cursorIndexOfUriString);
                }
                // Converts the stored pages string to a list. A null result throws
                // IllegalStateException out of call(), and the partly built list is dropped.
                List<DatabaseAttachmentPageModel> pages = ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter.INSTANCE.dbAttachmentPageListToString(_cursor.getString(_cursorIndexOfPages));
                if (pages == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.database.DatabaseAttachmentPageModel>', but it was NULL.");
                } else if (_cursor.isNull(_cursorIndexOfPassword)) {
                    password = _tmp;
                } else {
                    password = _cursor.getString(_cursorIndexOfPassword);
                }
                databaseAttachmentModelList.add(new DatabaseAttachmentModel(localId, attachmentId, attachmentName, fieldId, createdTime, modifiedTime, progress, status, totalPages, size, uriString, pages, password));
            }
            return databaseAttachmentModelList;
        } finally {
            _cursor.close();
        }
    }
}

/*
 * Reads and writes attachment rows in the zsSDKAttachment table of an in-memory database, turning
 * each row into a DatabaseAttachmentModel built from thirteen columns. Writes go through two
 * shared delete statements (one clears the table, one matches attachmentId) or through an upsert
 * adapter. The upsert adapter pairs an insert adapter with an update adapter, and all three are
 * built once in the constructor against the same database. Reads either run once on the calling
 * thread (getById, getAllAttachments) or hand a pooled query to AttachmentListCallable, which the
 * invalidation tracker reruns for a LiveData whenever the table changes. The pages column is
 * stored as a string and turned back into a page list on every read.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.zoho.sign.sdk.database.DatabaseAttachmentModel;
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel;
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase_Impl;
import com.zoho.sign.sdk.database.ZSSDKTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachment access over the in-memory database. Every write runs between beginTransaction() and endTransaction(), with setTransactionSuccessful()
 * called only after the write returns.
 */
public final class AttachmentDao_Impl implements AttachmentDao {
    public final ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter converter = ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter.INSTANCE;
    /**
     * Database that every statement, query and transaction here runs against;
     * AttachmentListCallable also reads this field directly to run its query.
     */
    public final ZSSDKInMemoryDatabase_Impl database;
    /**
     * Shared statement that deletes every attachment row; each deleteAll call acquires it and
     * releases it, so the compiled statement can be reused by the next call.
     */
    public final DeleteAttachmentsQuery clearStatement;
    /**
     * Shared statement that deletes rows by attachmentId, acquired and released around each
     * deleteById call.
     */
    public final DeleteAttachmentStatement deleteAttachmentStatement;
    /**
     * Combines the insert and update adapters, so a model that conflicts with an existing row
     * updates that row instead of failing the write.
     */
    public final androidx.room.EntityUpsertionAdapter<DatabaseAttachmentModel> insertionAdapter;

    /**
     * Builds all statements and adapters up front; the insert and update adapters receive this DAO
     * as well as the database.
     */
    public AttachmentDao_Impl(ZSSDKInMemoryDatabase_Impl database) {
        this.database = database;
        this.clearStatement = new DeleteAttachmentsQuery(database);
        this.deleteAttachmentStatement = new DeleteAttachmentStatement(database);
        this.insertionAdapter = new androidx.room.EntityUpsertionAdapter<>(new AttachmentInsertionAdapter(this, database), new AttachmentUpdateAdapter(this, database));
    }

    @Override
    public final void insertAll(ArrayList attachments) {
        androidx.room.RoomDatabase db = this.database;
        // Room rejects this blocking call with an exception when the thread is inside a suspending
        // transaction, so the check must come before the transaction begins.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.upsert(attachments);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insert(DatabaseAttachmentModel attachment) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Insert first; on a constraint conflict fall back to an update
            this.insertionAdapter.upsert(attachment);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        try {
            db.beginTransaction();
            try {
                // The affected-row count is discarded, so deleting from an empty table is not an
                // error.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            this.clearStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteById(String id) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAttachmentStatement.acquire();
        // Binds the only placeholder (position 1) before the transaction starts; a later call
        // rebinds it after the statement has been released.
        _stmt.bindString(1, id);
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            this.deleteAttachmentStatement.release(_stmt);
        }
    }

    @Override
    public final androidx.lifecycle.LiveData getAll() {
        // The query is not released here: the callable reuses it on every rerun and releases it in
        // its finalize method.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM zsSDKAttachment", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"zsSDKAttachment"}, new AttachmentListCallable(this, _statement));
    }

    @Override
    public final DatabaseAttachmentModel getById(String localId) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM zsSDKAttachment WHERE localId = ?", 1);
        _statement.bindString(1, localId);
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        DatabaseAttachmentModel _result = null;
        // Runs the query without copying the cursor and with no cancellation signal. The finally
        // block closes the cursor and releases the pooled query on every path, including the throw
        // for null pages.
        Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are resolved by name once, so the mapping does not depend on column
            // order; a missing column throws before any row is read.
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
            // Only the first row is read; any further rows with the same localId are ignored.
            if (_cursor.moveToFirst()) {
                String _tmp;
                List<DatabaseAttachmentPageModel> _tmpPages;
                String _tmp2;
                String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                String _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
                String _tmpAttachmentName = _cursor.getString(_cursorIndexOfAttachmentName);
                String _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
                long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                long _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                int _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
                long _tmpAttachmentSize = _cursor.getLong(_cursorIndexOfAttachmentSize);
                // uriString and password are the only columns read with an explicit null check, so
                // a SQL NULL in them becomes a Java null in the model.
                if (_cursor.isNull(_cursorIndexOfUriString)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUriString);
                }
                // The pages column holds the page list as a string and is converted back here. A
                // null list aborts the read with IllegalStateException instead of building a model
                // without pages.
                _tmpPages = ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter.INSTANCE.dbAttachmentPageListToString(_cursor.getString(_cursorIndexOfPages));
                if (_tmpPages == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.database.DatabaseAttachmentPageModel>', but it was NULL.");
                }
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfPassword);
                }
                // Arguments follow the model constructor's order exactly, so a new column needs a
                // matching change here, in getAllAttachments and in AttachmentListCallable.
                _result = new DatabaseAttachmentModel(_tmpLocalId, _tmpAttachmentId, _tmpAttachmentName, _tmpFieldId, _tmpCreatedTime, _tmpModifiedTime, _tmpProgress, _tmpStatus, _tmpTotalPages, _tmpAttachmentSize, _tmp, _tmpPages, _tmp2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<DatabaseAttachmentModel> getAllAttachments() {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM zsSDKAttachment", 0);
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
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
            // Presized to the row count, so adding every row never makes the list grow.
            ArrayList<DatabaseAttachmentModel> databaseAttachmentModelList = new ArrayList<>(_cursor.getCount());
            while (true) {
                // Reset to null on each pass and used as the password when that column is NULL.
                String _tmp = null;
                // The loop ends when the cursor moves past the last row: with three rows the body
                // runs three times and the fourth call exits.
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
                // A null page list throws, and the rows already built are dropped because the list
                // is never returned.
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
            _statement.release();
        }
    }
}

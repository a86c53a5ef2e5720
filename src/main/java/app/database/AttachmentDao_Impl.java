package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.zoho.sign.sdk.database.DatabaseAttachmentModel;
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel;
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase_Impl;
import com.zoho.sign.sdk.database.ZSSDKTypeConverter$ZSSDKAttachmentPageListConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachment access over the in-memory database. Every write runs between c() and m(), with r()
 * called only after the write returns.
 */
public final class AttachmentDao_Impl implements AttachmentDao {
    public final ZSSDKTypeConverter$ZSSDKAttachmentPageListConverter converter = new ZSSDKTypeConverter$ZSSDKAttachmentPageListConverter();
    public final ZSSDKInMemoryDatabase_Impl database;
    public final DeleteAttachmentsQuery clearStatement;
    public final DeleteAttachmentStatement deleteAttachmentStatement;
    /**
     * Built with the insertion adapter first and the update adapter second.
     */
    public final I2.m_2<DatabaseAttachmentModel> insertionAdapter;

    public AttachmentDao_Impl(ZSSDKInMemoryDatabase_Impl database) {
        this.database = database;
        this.clearStatement = new DeleteAttachmentsQuery(database);
        this.deleteAttachmentStatement = new DeleteAttachmentStatement(database);
        this.insertionAdapter = new I2.m_2<>(new AttachmentInsertionAdapter(this, database), new AttachmentUpdateAdapter(this, database));
    }

    @Override
    public final void insertAll(ArrayList attachments) {
        I2.u_2 db = this.database;
        db.b();
        db.c();
        try {
            this.insertionAdapter.b(attachments);
            db.r();
        } finally {
            db.m();
        }
    }

    @Override
    public final void insert(DatabaseAttachmentModel attachment) {
        I2.u_2 db = this.database;
        db.b();
        db.c();
        try {
            // Insert first; on a constraint conflict fall back to an update
            try {
                this.insertionAdapter.a.e(attachment);
            } catch (SQLiteConstraintException e) {
                I2.m_2.a(e);
                this.insertionAdapter.b.e(attachment);
            }
            db.r();
        } finally {
            db.m();
        }
    }

    @Override
    public final void deleteAll() {
        I2.u_2 db = this.database;
        db.b();
        c3.f_2 _stmt = this.clearStatement.a();
        try {
            db.c();
            try {
                _stmt.n();
                db.r();
            } finally {
                db.m();
            }
        } finally {
            this.clearStatement.c(_stmt);
        }
    }

    @Override
    public final void deleteById(String id) {
        I2.u_2 db = this.database;
        db.b();
        c3.f_2 _stmt = this.deleteAttachmentStatement.a();
        // Placeholder 1 takes the attachment id. An id that matches no row deletes nothing.
        _stmt.l(1, id);
        try {
            db.c();
            try {
                _stmt.n();
                db.r();
            } finally {
                db.m();
            }
        } finally {
            this.deleteAttachmentStatement.c(_stmt);
        }
    }

    @Override
    public final I2.C_2 getAll() {
        // The query is not run here. It runs inside AttachmentListCallable, registered under the
        // zsSDKAttachment table name.
        I2.y_2 _statement = I2.y_2.a_2.a(0, "SELECT * FROM zsSDKAttachment");
        I2.u_2 db = this.database;
        return db.e.b(new String[]{"zsSDKAttachment"}, new AttachmentListCallable(this, _statement));
    }

    /**
     * Reads synchronously. Returns null when no row matches localId, and only the first row if
     * several do.
     */
    @Override
    public final DatabaseAttachmentModel getById(String localId) {
        I2.y_2 _statement = I2.y_2.a_2.a(1, "SELECT * FROM zsSDKAttachment WHERE localId = ?");
        _statement.l(1, localId);
        I2.u_2 db = this.database;
        db.b();
        DatabaseAttachmentModel _result = null;
        Cursor _cursor = Z2.b_2.b(db, _statement);
        try {
            int _cursorIndexOfLocalId = Z2.a_2.a(_cursor, "localId");
            int _cursorIndexOfAttachmentId = Z2.a_2.a(_cursor, "attachmentId");
            int _cursorIndexOfAttachmentName = Z2.a_2.a(_cursor, "attachmentName");
            int _cursorIndexOfFieldId = Z2.a_2.a(_cursor, "fieldId");
            int _cursorIndexOfCreatedTime = Z2.a_2.a(_cursor, "createdTime");
            int _cursorIndexOfModifiedTime = Z2.a_2.a(_cursor, "modifiedTime");
            int _cursorIndexOfProgress = Z2.a_2.a(_cursor, "progress");
            int _cursorIndexOfStatus = Z2.a_2.a(_cursor, "status");
            int _cursorIndexOfTotalPages = Z2.a_2.a(_cursor, "totalPages");
            int _cursorIndexOfAttachmentSize = Z2.a_2.a(_cursor, "attachmentSize");
            int _cursorIndexOfUriString = Z2.a_2.a(_cursor, "uriString");
            int _cursorIndexOfPages = Z2.a_2.a(_cursor, "pages");
            int _cursorIndexOfPassword = Z2.a_2.a(_cursor, "password");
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
                if (_cursor.isNull(_cursorIndexOfUriString)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUriString);
                }
                // A pages column that parses to null throws instead of returning a partial model.
                _tmpPages = ZSSDKTypeConverter$ZSSDKAttachmentPageListConverter.fromJsonString(_cursor.getString(_cursorIndexOfPages));
                if (_tmpPages == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zoho.sign.sdk.database.DatabaseAttachmentPageModel>', but it was NULL.");
                }
                // Password is the only column besides uriString that may be NULL.
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfPassword);
                }
                _result = new DatabaseAttachmentModel(_tmpLocalId, _tmpAttachmentId, _tmpAttachmentName, _tmpFieldId, _tmpCreatedTime, _tmpModifiedTime, _tmpProgress, _tmpStatus, _tmpTotalPages, _tmpAttachmentSize, _tmp, _tmpPages, _tmp2);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the callables, this statement is not reused, so q() is called here after the
            // cursor is closed.
            _statement.q();
        }
    }

    @Override
    public final ArrayList<DatabaseAttachmentModel> getAllAttachments() {
        I2.y_2 _statement = I2.y_2.a_2.a(0, "SELECT * FROM zsSDKAttachment");
        I2.u_2 db = this.database;
        db.b();
        Cursor _cursor = Z2.b_2.b(db, _statement);
        try {
            int _cursorIndexOfLocalId = Z2.a_2.a(_cursor, "localId");
            int _cursorIndexOfAttachmentId = Z2.a_2.a(_cursor, "attachmentId");
            int _cursorIndexOfAttachmentName = Z2.a_2.a(_cursor, "attachmentName");
            int _cursorIndexOfFieldId = Z2.a_2.a(_cursor, "fieldId");
            int _cursorIndexOfCreatedTime = Z2.a_2.a(_cursor, "createdTime");
            int _cursorIndexOfModifiedTime = Z2.a_2.a(_cursor, "modifiedTime");
            int _cursorIndexOfProgress = Z2.a_2.a(_cursor, "progress");
            int _cursorIndexOfStatus = Z2.a_2.a(_cursor, "status");
            int _cursorIndexOfTotalPages = Z2.a_2.a(_cursor, "totalPages");
            int _cursorIndexOfAttachmentSize = Z2.a_2.a(_cursor, "attachmentSize");
            int _cursorIndexOfUriString = Z2.a_2.a(_cursor, "uriString");
            int _cursorIndexOfPages = Z2.a_2.a(_cursor, "pages");
            int _cursorIndexOfPassword = Z2.a_2.a(_cursor, "password");
            ArrayList<DatabaseAttachmentModel> databaseAttachmentModelList = new ArrayList<>(_cursor.getCount());
            while (true) {
                // Reset to null on each pass; it supplies the password when that column is NULL.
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
                // One row whose pages parse to null aborts the whole read with
                // IllegalStateException.
                List<DatabaseAttachmentPageModel> pages = ZSSDKTypeConverter$ZSSDKAttachmentPageListConverter.fromJsonString(_cursor.getString(_cursorIndexOfPages));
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
            // The cursor is closed before q() is called on the statement it was read from.
            _statement.q();
        }
    }
}

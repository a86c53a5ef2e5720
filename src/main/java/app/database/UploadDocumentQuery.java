/*
 * Runs a prepared Room query against the upload-document table and turns each result row into a
 * DatabaseUploadDocumentModel. The caller supplies the query and the DAO whose database it runs
 * on. call() opens a cursor, resolves every column position by name once, then walks the rows and
 * adds the models in cursor order. The cursor is closed whether mapping finishes or throws, and
 * the query is released only when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UploadDocumentQuery implements Callable<java.util.List<DatabaseUploadDocumentModel>> {
    public final UploadDocumentDaoImpl dao;
    /**
     * Prepared SQL with its bound arguments. Its result must include all sixteen column names read
     * below, because each lookup throws if one is missing.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public UploadDocumentQuery(UploadDocumentDaoImpl uploadDocumentDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = uploadDocumentDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final java.util.List<DatabaseUploadDocumentModel> call() {
        // No cancellation signal is passed, so nothing here can stop the query once it starts.
        Cursor cursor = androidx.room.util.DBUtil.query(dao.getDatabase(), this.query, false, null);
        ArrayList<DatabaseUploadDocumentModel> list;
        try {
            // Positions are looked up by name rather than assumed, so the SELECT may list columns
            // in any order. A missing column throws before any row is read, and the finally block
            // still closes the cursor.
            int localIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int documentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
            int documentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentName");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int documentSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentSize");
            int progressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int fileTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int uriStringIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uriString");
            int documentOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentOrder");
            int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int totalPagesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalPages");
            int replacingDocumentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replacingDocumentId");
            int isReplacingDocumentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isReplacingDocument");
            int deleteAndReplaceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteAndReplace");
            int errorMessageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
            // The list is sized to the row count up front. An empty result gives an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String localId = cursor.getString(localIdIndex);
                String documentId = cursor.getString(documentIdIndex);
                String documentName = cursor.getString(documentNameIndex);
                // Only thumbnail, uriString and password get the isNull check, matching the fields
                // the insert adapter may bind as NULL. The other text columns are read with
                // getString directly.
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                long documentSize = cursor.getLong(documentSizeIndex);
                int progress = cursor.getInt(progressIndex);
                String status = cursor.getString(statusIndex);
                String fileType = cursor.getString(fileTypeIndex);
                String uriString = cursor.isNull(uriStringIndex) ? null : cursor.getString(uriStringIndex);
                int documentOrder = cursor.getInt(documentOrderIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                int totalPages = cursor.getInt(totalPagesIndex);
                String replacingDocumentId = cursor.getString(replacingDocumentIdIndex);
                // Integer flags become true for any non-zero value, so both 1 and 2 read as true
                // and only 0 reads as false.
                boolean isReplacingDocument = cursor.getInt(isReplacingDocumentIndex) != 0;
                boolean deleteAndReplace = cursor.getInt(deleteAndReplaceIndex) != 0;
                String errorMessage = cursor.getString(errorMessageIndex);
                list.add(new DatabaseUploadDocumentModel(localId, documentId, documentName, thumbnail, documentSize,
                        progress, status, fileType, uriString, documentOrder, password, totalPages,
                        replacingDocumentId, isReplacingDocument, deleteAndReplace, errorMessage));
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

package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every matching upload-document row into a list. With no matching rows it returns an empty
 * list, never null.
 */
public final class UploadDocumentQuery implements Callable {
    public final UploadDocumentDaoImpl dao;
    public final I2.y_2 query;

    public UploadDocumentQuery(UploadDocumentDaoImpl uploadDocumentDaoImpl, I2.y_2 sqlQuery) {
        this.dao = uploadDocumentDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = Z2.b_2.b(dao.database, this.query);
        ArrayList<DatabaseUploadDocumentModel> list;
        try {
            // Each column index is looked up once, before the loop, not once per row.
            int localIdIndex = Z2.a_2.a(cursor, "localId");
            int documentIdIndex = Z2.a_2.a(cursor, "documentId");
            int documentNameIndex = Z2.a_2.a(cursor, "documentName");
            int thumbnailIndex = Z2.a_2.a(cursor, "thumbnail");
            int documentSizeIndex = Z2.a_2.a(cursor, "documentSize");
            int progressIndex = Z2.a_2.a(cursor, "progress");
            int statusIndex = Z2.a_2.a(cursor, "status");
            int fileTypeIndex = Z2.a_2.a(cursor, "fileType");
            int uriStringIndex = Z2.a_2.a(cursor, "uriString");
            int documentOrderIndex = Z2.a_2.a(cursor, "documentOrder");
            int passwordIndex = Z2.a_2.a(cursor, "password");
            int totalPagesIndex = Z2.a_2.a(cursor, "totalPages");
            int replacingDocumentIdIndex = Z2.a_2.a(cursor, "replacingDocumentId");
            int isReplacingDocumentIndex = Z2.a_2.a(cursor, "isReplacingDocument");
            int deleteAndReplaceIndex = Z2.a_2.a(cursor, "deleteAndReplace");
            int errorMessageIndex = Z2.a_2.a(cursor, "errorMessage");
            // The list is sized from the row count up front.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String localId = cursor.getString(localIdIndex);
                String documentId = cursor.getString(documentIdIndex);
                String documentName = cursor.getString(documentNameIndex);
                // Only thumbnail, uriString and password are read with an explicit null check.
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
                // Booleans are stored as integers, and any non-zero value reads as true.
                boolean isReplacingDocument = cursor.getInt(isReplacingDocumentIndex) != 0;
                boolean deleteAndReplace = cursor.getInt(deleteAndReplaceIndex) != 0;
                String errorMessage = cursor.getString(errorMessageIndex);
                list.add(new DatabaseUploadDocumentModel(localId, documentId, documentName, thumbnail, documentSize,
                        progress, status, fileType, uriString, documentOrder, password, totalPages,
                        replacingDocumentId, isReplacingDocument, deleteAndReplace, errorMessage));
            }
        } finally {
            // The cursor is closed even if reading a row throws. In that case no list is returned.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // This runs only at garbage collection, so the timing of query.q() is not predictable.
        query.q();
    }
}

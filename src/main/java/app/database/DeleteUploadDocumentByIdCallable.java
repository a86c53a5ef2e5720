/*
 * Deletes the upload-document rows whose documentId equals a given string, packaged as a Callable.
 * call() borrows the DAO's shared delete statement, binds the id, executes it inside a database
 * transaction and then hands the statement back for reuse. It returns Kotlin's Unit rather than
 * the number of rows removed.
 */
package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUploadDocumentByIdCallable implements Callable {
    public final UploadDocumentDaoImpl dao;
    public final String documentId;

    public DeleteUploadDocumentByIdCallable(UploadDocumentDaoImpl uploadDocumentDaoImpl, String str) {
        this.dao = uploadDocumentDaoImpl;
        this.documentId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = dao.getDeleteUploadDocumentByIdStatement();
        androidx.room.RoomDatabase roomDatabase = dao.getDatabase();
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        // The id fills the only placeholder, at position 1. An id that matches no row deletes
        // nothing, and the transaction still commits.
        statement.bindString(1, this.documentId);
        try {
            roomDatabase.beginTransaction();
            try {
                // If execution throws, setTransactionSuccessful is skipped, but endTransaction still runs in the inner finally.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}

/*
 * Trims the upload-document table from a given position onward, packaged as a Callable. call()
 * borrows the DAO's shared statement, binds the position, runs the delete in a transaction and
 * hands the statement back. It returns Kotlin's Unit rather than a count.
 */
package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUploadDocumentsFromOrderCallable implements Callable {
    public final UploadDocumentDaoImpl dao;
    public final int fromOrder;

    public DeleteUploadDocumentsFromOrderCallable(UploadDocumentDaoImpl uploadDocumentDaoImpl, int i) {
        this.dao = uploadDocumentDaoImpl;
        this.fromOrder = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = dao.getDeleteUploadDocumentsFromOrderStatement();
        androidx.room.RoomDatabase roomDatabase = dao.getDatabase();
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        // The int is widened to long for binding. With fromOrder 3, rows ordered 3, 4, 5 and up
        // are deleted, while rows 0 to 2 stay.
        statement.bindLong(1, this.fromOrder);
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

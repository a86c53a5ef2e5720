/*
 * Room-backed store for received-document rows, all going through the one database handle held
 * here. A pooled delete statement clears the table, an insertion adapter writes batches, and a
 * LiveData query re-reads the table whenever Room reports that it changed. Both writes wrap their
 * work in a transaction, so each call commits as one unit or not at all.
 */
package app.database;


import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl;
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails;

import java.util.List;
import java.util.TreeMap;

public final class ReceivedDocumentDaoImpl implements ReceivedDocumentDao {
    public final ZSSDKDatabase_Impl database;

    public final ReceivedDocumentInsertAdapter insertionAdapter;

    public final DeleteAllReceivedDocumentsStatement deleteAdapter;

    /**
     * Both helpers are created against the same database handle that the transactions below open
     * and close.
     */
    public ReceivedDocumentDaoImpl(ZSSDKDatabase_Impl zSSDKDatabase_Impl) {
        this.database = zSSDKDatabase_Impl;
        this.insertionAdapter = new ReceivedDocumentInsertAdapter(this, zSSDKDatabase_Impl);
        this.deleteAdapter = new DeleteAllReceivedDocumentsStatement(zSSDKDatabase_Impl);
    }

    @Override
    public final void deleteAll() {
        androidx.room.RoomDatabase zSSDKDatabase_Impl = this.database;
        // Room throws here if called in the wrong context for a blocking write, before any
        // statement is taken from the pool.
        zSSDKDatabase_Impl.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement deleteAllReceivedDocumentsStatement = this.deleteAdapter;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the pool even if beginning or running the transaction throws.
        androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement = deleteAllReceivedDocumentsStatement.acquire();
        try {
            zSSDKDatabase_Impl.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                // Marked successful only after the delete has run; if executeUpdateDelete throws,
                // endTransaction rolls the delete back.
                zSSDKDatabase_Impl.setTransactionSuccessful();
            } finally {
                zSSDKDatabase_Impl.endTransaction();
            }
        } finally {
            deleteAllReceivedDocumentsStatement.release(supportSQLiteStatement);
        }
    }

    @Override
    public final void insertDocuments(List<DatabaseReceivedDocumentDetails> documents) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.RoomDatabase zSSDKDatabase_Impl = this.database;
        // The whole list is inserted in one transaction, so a failure partway through leaves none
        // of the batch committed.
        zSSDKDatabase_Impl.beginTransaction();
        try {
            this.insertionAdapter.insert(documents);
            zSSDKDatabase_Impl.setTransactionSuccessful();
        } finally {
            zSSDKDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final androidx.lifecycle.LiveData observeDocuments() {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM receiveddocumentdetail", 0);
        // Room watches the receiveddocumentdetail table and reruns the callable whenever that
        // table is invalidated, so observers get a fresh list after each insert or deleteAll.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"receiveddocumentdetail"}, new ReceivedDocumentDetailsQueryCall(this, acquire));
    }
}

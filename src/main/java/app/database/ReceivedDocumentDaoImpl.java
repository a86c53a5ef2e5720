package app.database;

import app.converter.DocumentConverter;

import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl;
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails;

import java.util.List;
import java.util.TreeMap;

/**
 * Reads, inserts and clears received documents, all against the one database passed in.
 */
public final class ReceivedDocumentDaoImpl implements ReceivedDocumentDao {
    public final ZSSDKDatabase_Impl database;

    public final ReceivedDocumentInsertAdapter insertionAdapter;
    public final DocumentConverter converters = new DocumentConverter();

    public final DeleteAllReceivedDocumentsStatement deleteAdapter;

    public ReceivedDocumentDaoImpl(ZSSDKDatabase_Impl zSSDKDatabase_Impl) {
        this.database = zSSDKDatabase_Impl;
        this.insertionAdapter = new ReceivedDocumentInsertAdapter(this, zSSDKDatabase_Impl);
        this.deleteAdapter = new DeleteAllReceivedDocumentsStatement(zSSDKDatabase_Impl);
    }

    /**
     * The statement taken from deleteAdapter is always handed back in the outer finally, even when
     * executing it throws.
     */
    @Override
    public final void deleteAll() {
        I2.u_2 zSSDKDatabase_Impl = this.database;
        zSSDKDatabase_Impl.b();
        I2.E_2 deleteAllReceivedDocumentsStatement = this.deleteAdapter;
        c3.f_2 supportSQLiteStatement = deleteAllReceivedDocumentsStatement.a();
        try {
            zSSDKDatabase_Impl.c();
            try {
                supportSQLiteStatement.n();
                zSSDKDatabase_Impl.r();
            } finally {
                zSSDKDatabase_Impl.m();
            }
        } finally {
            deleteAllReceivedDocumentsStatement.c(supportSQLiteStatement);
        }
    }

    /**
     * The whole list goes through insertionAdapter inside one try. The finally call runs whether
     * or not the insertion throws.
     */
    @Override
    public final void insertDocuments(List<DatabaseReceivedDocumentDetails> documents) {
        this.database.b();
        I2.u_2 zSSDKDatabase_Impl = this.database;
        zSSDKDatabase_Impl.c();
        try {
            this.insertionAdapter.f(documents);
            zSSDKDatabase_Impl.r();
        } finally {
            zSSDKDatabase_Impl.m();
        }
    }

    @Override
    public final I2.C_2 observeDocuments() {
        TreeMap<Integer, I2.y_2> treeMap = I2.y_2.m;
        // The SELECT takes no bind arguments, hence the count of 0.
        I2.y_2 acquire = I2.y_2.a_2.a(0, "SELECT * FROM receiveddocumentdetail");
        // Keep this table list in step with the FROM clause if the query changes.
        return this.database.e.b(new String[]{"receiveddocumentdetail"}, new ReceivedDocumentDetailsQueryCall(this, acquire));
    }
}

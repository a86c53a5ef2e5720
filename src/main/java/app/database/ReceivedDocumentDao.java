/*
 * Declares clearing, bulk-inserting and observing received-document rows; observeDocuments returns
 * an untyped LiveData.
 */
package app.database;

import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails;

import java.util.List;

public interface ReceivedDocumentDao {
    void deleteAll();

    void insertDocuments(List<DatabaseReceivedDocumentDetails> list);

    androidx.lifecycle.LiveData observeDocuments();
}

/*
 * Declares the attachment data operations: lookup by id, the full set as observable LiveData or as
 * a plain list snapshot, single and batch inserts, and deletes by id or of everything.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseAttachmentModel;

import java.util.ArrayList;

public interface AttachmentDao {

    DatabaseAttachmentModel getById(String id);

    androidx.lifecycle.LiveData<java.util.List<DatabaseAttachmentModel>> getAll();

    ArrayList<DatabaseAttachmentModel> getAllAttachments();

    void deleteAll();

    void deleteById(String id);

    void insertAll(ArrayList<DatabaseAttachmentModel> databaseAttachmentModelDatabase);

    void insert(DatabaseAttachmentModel databaseAttachmentModel);
}

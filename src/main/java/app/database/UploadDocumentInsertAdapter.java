/*
 * Lets Room insert DatabaseUploadDocumentModel objects as UploadDocument rows. createQuery gives
 * an INSERT with sixteen placeholders, and bind copies one model's fields into them before each
 * execution. The statement has no OR REPLACE clause, so a clash on a unique key follows SQLite's
 * default conflict handling rather than overwriting the row.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel;

public final class UploadDocumentInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public UploadDocumentInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `UploadDocument` (`localId`,`documentId`,`documentName`,`thumbnail`,`documentSize`,`progress`,`status`,`fileType`,`uriString`,`documentOrder`,`password`,`totalPages`,`replacingDocumentId`,`isReplacingDocument`,`deleteAndReplace`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        DatabaseUploadDocumentModel model = (DatabaseUploadDocumentModel) entity;
        // Positions 1 to 16 match the column order in createQuery(). Reordering columns there means
        // renumbering every call here.
        statement.bindString(1, model.getLocalId());
        statement.bindString(2, model.getDocumentId());
        statement.bindString(3, model.getDocumentName());
        // Thumbnail, uriString and password are the only fields checked for null here; each is
        // bound as SQL NULL when absent, while the other text fields are bound directly.
        if (model.getThumbnail() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getThumbnail());
        }
        statement.bindLong(5, model.getDocumentSize());
        statement.bindLong(6, model.getProgress());
        statement.bindString(7, model.getStatus());
        statement.bindString(8, model.getFileType());
        if (model.getUriString() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, model.getUriString());
        }
        // documentOrder is an int widened to long. The FromOrder delete compares against this
        // column.
        statement.bindLong(10, model.getDocumentOrder());
        if (model.getPassword() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, model.getPassword());
        }
        statement.bindLong(12, model.getTotalPages());
        statement.bindString(13, model.getReplacingDocumentId());
        // Booleans are stored as integers, true as 1 and false as 0. The query side turns any
        // non-zero value back into true.
        statement.bindLong(14, model.isReplacingDocument() ? 1L : 0L);
        statement.bindLong(15, model.getDeleteAndReplace() ? 1L : 0L);
        statement.bindString(16, model.getErrorMessage());
    }
}

package app.database;

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel;

public final class UploadDocumentInsertAdapter extends I2.l_2 {
    public UploadDocumentInsertAdapter(I2.u_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        // Plain INSERT with no OR REPLACE clause. The sixteen placeholders follow the column list
        // in order.
        return "INSERT INTO `UploadDocument` (`localId`,`documentId`,`documentName`,`thumbnail`,`documentSize`,`progress`,`status`,`fileType`,`uriString`,`documentOrder`,`password`,`totalPages`,`replacingDocumentId`,`isReplacingDocument`,`deleteAndReplace`,`errorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        DatabaseUploadDocumentModel model = (DatabaseUploadDocumentModel) entity;
        // Positions 1 to 16 match the column order in b(). Reordering columns there means
        // renumbering every call here.
        statement.l(1, model.getLocalId());
        statement.l(2, model.getDocumentId());
        statement.l(3, model.getDocumentName());
        // thumbnail, uriString and password take a separate path when null. All other columns are
        // written unconditionally.
        if (model.getThumbnail() == null) {
            statement.S(4);
        } else {
            statement.l(4, model.getThumbnail());
        }
        statement.x(5, model.getDocumentSize());
        statement.x(6, model.getProgress());
        statement.l(7, model.getStatus());
        statement.l(8, model.getFileType());
        if (model.getUriString() == null) {
            statement.S(9);
        } else {
            statement.l(9, model.getUriString());
        }
        statement.x(10, model.getDocumentOrder());
        if (model.getPassword() == null) {
            statement.S(11);
        } else {
            statement.l(11, model.getPassword());
        }
        statement.x(12, model.getTotalPages());
        statement.l(13, model.getReplacingDocumentId());
        // Booleans are written as 1 or 0.
        statement.x(14, model.isReplacingDocument() ? 1L : 0L);
        statement.x(15, model.getDeleteAndReplace() ? 1L : 0L);
        statement.l(16, model.getErrorMessage());
    }
}

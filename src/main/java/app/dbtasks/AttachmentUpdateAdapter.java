package app.dbtasks;

public final class AttachmentUpdateAdapter extends I2.k_2 {
    @Override
    public final String b() {
        // rowId is both set and matched, so the key never changes, and OR ABORT stops the
        // statement on a constraint failure.
        return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        AttachmentEntity attachmentEntity = (AttachmentEntity) entity;
        statement.x(1, attachmentEntity.feedbackRowId);
        statement.x(2, attachmentEntity.rowId);
        String fileUri = attachmentEntity.fileUri;
        if (fileUri == null) {
            statement.S(3);
        } else {
            statement.l(3, fileUri);
        }
        // Booleans are stored as 1 for true and 0 for false, the same as on insert.
        statement.x(4, true ^ attachmentEntity.isLogFile ? 0 : 1);
        statement.x(5, true ^ attachmentEntity.isDiagnosticsFile ? 0 : 1);
        statement.x(6, true ^ attachmentEntity.isImageFile ? 0 : 1);
        statement.x(7, attachmentEntity.syncFailedCounter);
        // Parameter 8 feeds the WHERE clause and repeats the rowId bound at 2.
        statement.x(8, attachmentEntity.rowId);
    }

    public AttachmentUpdateAdapter(I2.u_2 database) {
        super(database, 0);
    }
}

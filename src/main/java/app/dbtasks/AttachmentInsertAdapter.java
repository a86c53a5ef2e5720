package app.dbtasks;

public final class AttachmentInsertAdapter extends I2.l_2 {
    @Override
    public final String b() {
        // nullif(?, 0) binds NULL for a rowId of 0, so an unsaved entity's zero never reaches the
        // table as a key.
        return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        AttachmentEntity attachmentEntity = (AttachmentEntity) entity;
        statement.x(1, attachmentEntity.feedbackRowId);
        statement.x(2, attachmentEntity.rowId);
        String fileUri = attachmentEntity.fileUri;
        // A null fileUri is stored as SQL NULL, not as an empty string.
        if (fileUri == null) {
            statement.S(3);
        } else {
            statement.l(3, fileUri);
        }
        // true ^ flag ? 0 : 1 maps true to 1 and false to 0.
        statement.x(4, true ^ attachmentEntity.isLogFile ? 0 : 1);
        statement.x(5, true ^ attachmentEntity.isDiagnosticsFile ? 0 : 1);
        statement.x(6, true ^ attachmentEntity.isImageFile ? 0 : 1);
        statement.x(7, attachmentEntity.syncFailedCounter);
    }

    public AttachmentInsertAdapter(I2.u_2 database) {
        super(database, 0);
    }
}

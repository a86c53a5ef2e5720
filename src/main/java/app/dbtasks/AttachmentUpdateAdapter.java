package app.dbtasks;

/**
 * Room update adapter that rewrites every column of the attachment row whose rowId matches.
 */
public final class AttachmentUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<AttachmentEntity> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement; a rowId that matches
        // no row updates nothing.
        return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AttachmentEntity entity) {
        AttachmentEntity attachmentEntity = (AttachmentEntity) entity;
        statement.bindLong(1, attachmentEntity.feedbackRowId);
        statement.bindLong(2, attachmentEntity.rowId);
        String fileUri = attachmentEntity.fileUri;
        if (fileUri == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fileUri);
        }
        // (true ^ flag) ? 0 : 1 stores the boolean as an integer: true → 1, false → 0.
        statement.bindLong(4, true ^ attachmentEntity.isLogFile ? 0 : 1);
        statement.bindLong(5, true ^ attachmentEntity.isDiagnosticsFile ? 0 : 1);
        statement.bindLong(6, true ^ attachmentEntity.isImageFile ? 0 : 1);
        statement.bindLong(7, attachmentEntity.syncFailedCounter);
        // rowId is bound twice: slot 2 in SET and slot 8 in WHERE. Both take the same value, so
        // the row's key never changes here.
        statement.bindLong(8, attachmentEntity.rowId);
    }

    public AttachmentUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}

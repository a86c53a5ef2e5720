package app.dbtasks;

/**
 * Room insert adapter that writes every attachment column in the query's column order.
 */
public final class AttachmentInsertAdapter extends androidx.room.EntityInsertionAdapter<AttachmentEntity> {
    @Override
    public final String createQuery() {
        // nullif turns a rowId of 0 into NULL, so an unsaved entity gets a key generated by the
        // database instead of storing 0. OR ABORT makes a conflicting insert throw and roll back
        // that statement.
        return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AttachmentEntity entity) {
        AttachmentEntity attachmentEntity = (AttachmentEntity) entity;
        statement.bindLong(1, attachmentEntity.feedbackRowId);
        statement.bindLong(2, attachmentEntity.rowId);
        String fileUri = attachmentEntity.fileUri;
        // A null fileUri is bound as SQL NULL, since bindString needs a non-null value.
        if (fileUri == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fileUri);
        }
        // ^ binds tighter than ?:, so this is (true ^ flag) ? 0 : 1, giving false → 0 and true →
        // 1.
        statement.bindLong(4, true ^ attachmentEntity.isLogFile ? 0 : 1);
        statement.bindLong(5, true ^ attachmentEntity.isDiagnosticsFile ? 0 : 1);
        statement.bindLong(6, true ^ attachmentEntity.isImageFile ? 0 : 1);
        statement.bindLong(7, attachmentEntity.syncFailedCounter);
    }

    public AttachmentInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}

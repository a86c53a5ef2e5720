/*
 * Room delete adapter that removes one attachment row matched only by rowId.
 */
package app.dbtasks;

public final class AttachmentDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<AttachmentEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AttachmentEntity entity) {
        // Only rowId is bound, so the other fields have no effect and a rowId with no matching row
        // deletes nothing.
        statement.bindLong(1, entity.rowId);
    }

    public AttachmentDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}

/*
 * Shared delete statement that removes attachment rows whose attachmentId matches the single bound
 * argument; deleteById uses it.
 */
package app.database;

public final class DeleteAttachmentStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteAttachmentStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM zsSDKAttachment WHERE attachmentId = ?";
    }
}

package app.database;

public final class DeleteAttachmentStatement extends I2.E_2 {
    public DeleteAttachmentStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // The single placeholder takes the attachment id that deleteById binds.
        return "DELETE FROM zsSDKAttachment WHERE attachmentId = ?";
    }
}

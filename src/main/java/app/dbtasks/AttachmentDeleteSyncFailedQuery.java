package app.dbtasks;

public final class AttachmentDeleteSyncFailedQuery extends I2.E_2 {
    @Override
    public final String b() {
        // Attachments with fewer than three failed syncs are kept.
        return "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3";
    }

    public AttachmentDeleteSyncFailedQuery(I2.u_2 database) {
        super(database);
    }
}

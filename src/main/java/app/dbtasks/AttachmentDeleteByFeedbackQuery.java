package app.dbtasks;

public final class AttachmentDeleteByFeedbackQuery extends I2.E_2 {
    @Override
    public final String b() {
        // Removes every attachment of one feedback, whatever its sync count.
        return "DELETE FROM AttachmentEntity where feedbackRowId =?";
    }

    public AttachmentDeleteByFeedbackQuery(I2.u_2 database) {
        super(database);
    }
}

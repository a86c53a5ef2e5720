package app.database;

/**
 * Binds the job title at 1 and accountId at 2. The JobTitle casing still finds the column.
 */
public final class UpdateJobTitleStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "Update user SET userProfile_JobTitle = ? WHERE accountId LIKE ?";
    }

    public UpdateJobTitleStatement(final I2.u_2 __db) {
        super(__db);
    }
}

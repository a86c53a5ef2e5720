package app.database;

/**
 * SQLite column names ignore case, so userProfile_JobTitle names userProfile_jobTitle.
 */
public final class UpdateCompanyAndJobTitleStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "Update user SET userProfile_company = ?, userProfile_JobTitle = ? WHERE accountId LIKE ?";
    }

    public UpdateCompanyAndJobTitleStatement(final I2.u_2 __db) {
        super(__db);
    }
}

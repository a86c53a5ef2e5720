package app.database;

/**
 * There is no WHERE clause, so every UserSettings row gets these values. Bind the fifteen
 * placeholders in SET order.
 */
public final class UpdateUserSettingsMainQuery extends I2.E_2 {
    @Override
    public String b() {
        String _query = "UPDATE UserSettings "
                + " SET timeToCompleteInDays = ?, automaticReminderInDays = ?, isAutomaticReminderEnabled = ?, enforceAuthentication = ?, isSmsAuthenticationEnabled = ?, isEmailAuthenticationEnabled = ?, isOfflineAuthenticationEnabled = ?, documentIdAdditionEnabled = ?, documentIdPageConfig = ?, documentIdPositionConfig = ?, sendCompletedDocumentToConfig = ?, sendCompletedDocumentAsConfig = ?, sendCompletionCertificateToConfig = ?, emailSms = ?, email = ?";
        return _query;
    }

    public UpdateUserSettingsMainQuery(final I2.u_2 database) {
        super(database);
    }
}

/*
 * Reusable Room update statement that writes fifteen UserSettings columns in one go, using values
 * the caller binds to its placeholders before executing.
 */
package app.database;

public final class UpdateUserSettingsMainQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        // There is no WHERE clause, so every UserSettings row gets the same values; placeholders
        // bind 1 to 15 in the listed order, timeToCompleteInDays at 1 and email at 15.
        String _query = "UPDATE UserSettings "
                + " SET timeToCompleteInDays = ?, automaticReminderInDays = ?, isAutomaticReminderEnabled = ?, enforceAuthentication = ?, isSmsAuthenticationEnabled = ?, isEmailAuthenticationEnabled = ?, isOfflineAuthenticationEnabled = ?, documentIdAdditionEnabled = ?, documentIdPageConfig = ?, documentIdPositionConfig = ?, sendCompletedDocumentToConfig = ?, sendCompletedDocumentAsConfig = ?, sendCompletionCertificateToConfig = ?, emailSms = ?, email = ?";
        return _query;
    }

    public UpdateUserSettingsMainQuery(final androidx.room.RoomDatabase database) {
        super(database);
    }
}

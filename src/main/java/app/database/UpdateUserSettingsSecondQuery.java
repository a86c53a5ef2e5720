/*
 * Reusable Room update statement that writes the eleven UserSettings columns the main update
 * leaves out, with caller-bound values.
 */
package app.database;

public final class UpdateUserSettingsSecondQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        // There is no WHERE clause, so every row changes; placeholders bind 1 to 11 in order,
        // isAssignToSomeOneElseEnabled first and appendActionId last.
        String _query = "UPDATE UserSettings"
                + " SET isAssignToSomeOneElseEnabled = ?, isSkipSigningEnabled = ?, isDownloadDocumentEnabled = ?, isEmailDocumentEnabled = ?, recipientAttachmentVisibilityConfig = ?, isRedirectionAllowed = ?, signingDocumentRedirectionUrl = ?, decliningDocumentRedirectionUrl = ?, skippingDocumentRedirectionUrl = ?,appendRequestId = ?,appendActionId = ?";
        return _query;
    }

    public UpdateUserSettingsSecondQuery(final androidx.room.RoomDatabase database) {
        super(database);
    }
}

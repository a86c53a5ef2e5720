package app.database;

/**
 * There is no WHERE clause, so every UserSettings row is updated. Bind the eleven placeholders in
 * SET order.
 */
public final class UpdateUserSettingsSecondQuery extends I2.E_2 {
    @Override
    public String b() {
        String _query = "UPDATE UserSettings"
                + " SET isAssignToSomeOneElseEnabled = ?, isSkipSigningEnabled = ?, isDownloadDocumentEnabled = ?, isEmailDocumentEnabled = ?, recipientAttachmentVisibilityConfig = ?, isRedirectionAllowed = ?, signingDocumentRedirectionUrl = ?, decliningDocumentRedirectionUrl = ?, skippingDocumentRedirectionUrl = ?,appendRequestId = ?,appendActionId = ?";
        return _query;
    }

    public UpdateUserSettingsSecondQuery(final I2.u_2 database) {
        super(database);
    }
}

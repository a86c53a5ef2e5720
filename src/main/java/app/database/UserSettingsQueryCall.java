package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseUserSettings;

import java.util.concurrent.Callable;

/**
 * Reads the user settings record and returns null when the query yields no rows.
 */
public final class UserSettingsQueryCall implements Callable<DatabaseUserSettings> {
    public final I2.y_2 statement;

    public final UserSettingsDaoImpl owner;

    public UserSettingsQueryCall(UserSettingsDaoImpl userSettingsDaoImpl, I2.y_2 sqlQuery) {
        this.owner = userSettingsDaoImpl;
        this.statement = sqlQuery;
    }

    public final void finalize() {
        this.statement.q();
    }

    /**
     * Only the first row is read, and any further rows are ignored. The cursor is closed in
     * finally on every path.
     */
    @Override // java.util.concurrent.Callable
    public final DatabaseUserSettings call() {
        Cursor query = Z2.b_2.b(this.owner.database, this.statement);
        try {
            // Indexes are looked up by column name once, before the row is read.
            int columnIndex = Z2.a_2.a(query, "id");
            int columnIndex2 = Z2.a_2.a(query, "timeToCompleteInDays");
            int columnIndex3 = Z2.a_2.a(query, "automaticReminderInDays");
            int columnIndex4 = Z2.a_2.a(query, "isAutomaticReminderEnabled");
            int columnIndex5 = Z2.a_2.a(query, "enforceAuthentication");
            int columnIndex6 = Z2.a_2.a(query, "isSmsAuthenticationEnabled");
            int columnIndex7 = Z2.a_2.a(query, "isEmailAuthenticationEnabled");
            int columnIndex8 = Z2.a_2.a(query, "isOfflineAuthenticationEnabled");
            int columnIndex9 = Z2.a_2.a(query, "isKBAAuthenticationEnabled");
            int columnIndex10 = Z2.a_2.a(query, "documentIdAdditionEnabled");
            int columnIndex11 = Z2.a_2.a(query, "documentIdPageConfig");
            int columnIndex12 = Z2.a_2.a(query, "documentIdPositionConfig");
            int columnIndex13 = Z2.a_2.a(query, "sendCompletedDocumentToConfig");
            int columnIndex14 = Z2.a_2.a(query, "sendCompletedDocumentAsConfig");
            int columnIndex15 = Z2.a_2.a(query, "sendCompletionCertificateToConfig");
            int columnIndex16 = Z2.a_2.a(query, "isAssignToSomeOneElseEnabled");
            int columnIndex17 = Z2.a_2.a(query, "isSkipSigningEnabled");
            int columnIndex18 = Z2.a_2.a(query, "isDownloadDocumentEnabled");
            int columnIndex19 = Z2.a_2.a(query, "isEmailDocumentEnabled");
            int columnIndex20 = Z2.a_2.a(query, "recipientAttachmentVisibilityConfig");
            int columnIndex21 = Z2.a_2.a(query, "isRedirectionAllowed");
            int columnIndex22 = Z2.a_2.a(query, "signingDocumentRedirectionUrl");
            int columnIndex23 = Z2.a_2.a(query, "decliningDocumentRedirectionUrl");
            int columnIndex24 = Z2.a_2.a(query, "skippingDocumentRedirectionUrl");
            int columnIndex25 = Z2.a_2.a(query, "isFreeLicense");
            int columnIndex26 = Z2.a_2.a(query, "appendRequestId");
            int columnIndex27 = Z2.a_2.a(query, "appendActionId");
            int columnIndex28 = Z2.a_2.a(query, "emailSms");
            int columnIndex29 = Z2.a_2.a(query, "sms");
            int columnIndex30 = Z2.a_2.a(query, "email");
            int columnIndex31 = Z2.a_2.a(query, "isSequential");
            int columnIndex32 = Z2.a_2.a(query, "allowVisibleSignReason");
            int columnIndex33 = Z2.a_2.a(query, "visibleSignEnabled");
            int columnIndex34 = Z2.a_2.a(query, "allowCustomReason");
            int columnIndex35 = Z2.a_2.a(query, "allowPredefinedVisibleSignReason");
            int columnIndex36 = Z2.a_2.a(query, "predefinedReasons");
            // Stays null when moveToFirst finds no row, and that null goes back to the caller.
            DatabaseUserSettings databaseUserSettings = null;
            if (query.moveToFirst()) {
                // Arguments are positional in DatabaseUserSettings' parameter order. id and the
                // five config columns stay ints. Every other int column becomes a boolean, with
                // non-zero meaning true, so 0 gives false and 1 gives true. The three redirection
                // URLs and predefinedReasons are read as strings.
                databaseUserSettings = new DatabaseUserSettings(query.getInt(columnIndex), query.getInt(columnIndex2), query.getInt(columnIndex3), query.getInt(columnIndex4) != 0, query.getInt(columnIndex5) != 0, query.getInt(columnIndex6) != 0, query.getInt(columnIndex7) != 0, query.getInt(columnIndex8) != 0, query.getInt(columnIndex9) != 0, query.getInt(columnIndex10) != 0, query.getInt(columnIndex11), query.getInt(columnIndex12), query.getInt(columnIndex13), query.getInt(columnIndex14), query.getInt(columnIndex15), query.getInt(columnIndex16) != 0, query.getInt(columnIndex17) != 0, query.getInt(columnIndex18) != 0, query.getInt(columnIndex19) != 0, query.getInt(columnIndex20), query.getInt(columnIndex21) != 0, query.getString(columnIndex22), query.getString(columnIndex23), query.getString(columnIndex24), query.getInt(columnIndex25) != 0, query.getInt(columnIndex26) != 0, query.getInt(columnIndex27) != 0, query.getInt(columnIndex28) != 0, query.getInt(columnIndex29) != 0, query.getInt(columnIndex30) != 0, query.getInt(columnIndex31) != 0, query.getInt(columnIndex32) != 0, query.getInt(columnIndex33) != 0, query.getInt(columnIndex34) != 0, query.getInt(columnIndex35) != 0, query.getString(columnIndex36));
            }
            return databaseUserSettings;
        } finally {
            query.close();
        }
    }
}

/*
 * Reads the UserSettings query result and builds at most one DatabaseUserSettings from its first
 * row. The owning DAO supplies the database through get__db, and the pooled query kept here is
 * reused across calls, released only when this callable is finalized. All 36 columns are resolved
 * by name first, then read in the fixed order of the entity constructor, with integer flags turned
 * into booleans and config values kept as raw ints.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseUserSettings;

import java.util.concurrent.Callable;

public final class UserSettingsQueryCall implements Callable<DatabaseUserSettings> {
    /**
     * Pooled query reused on each call, so it must stay held after a read finishes.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Supplies the database through get__db for every run.
     */
    public final UserSettingsDaoImpl owner;

    public UserSettingsQueryCall(UserSettingsDaoImpl userSettingsDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.owner = userSettingsDaoImpl;
        this.statement = sqlQuery;
    }

    /**
     * Hands the query back to Room's pool once this callable is collected, not after each call,
     * because call may run again.
     */
    public final void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final DatabaseUserSettings call() {
        // No cursor copy and no cancellation signal; the finally block closes the cursor on every
        // exit path.
        Cursor query = androidx.room.util.DBUtil.query(this.owner.get__db(), this.statement, false, null);
        try {
            // Columns are located by name, so their order in the table does not matter; a missing
            // column fails the call before any row is read.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "timeToCompleteInDays");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "automaticReminderInDays");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isAutomaticReminderEnabled");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "enforceAuthentication");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSmsAuthenticationEnabled");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isEmailAuthenticationEnabled");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isOfflineAuthenticationEnabled");
            // isKBAAuthenticationEnabled, like isFreeLicense, sms, isSequential and the
            // sign-reason columns, is read here but set by neither UpdateUserSettings statement.
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isKBAAuthenticationEnabled");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "documentIdAdditionEnabled");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "documentIdPageConfig");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "documentIdPositionConfig");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sendCompletedDocumentToConfig");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sendCompletedDocumentAsConfig");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sendCompletionCertificateToConfig");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isAssignToSomeOneElseEnabled");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSkipSigningEnabled");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isDownloadDocumentEnabled");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isEmailDocumentEnabled");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "recipientAttachmentVisibilityConfig");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isRedirectionAllowed");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "signingDocumentRedirectionUrl");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "decliningDocumentRedirectionUrl");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "skippingDocumentRedirectionUrl");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isFreeLicense");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "appendRequestId");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "appendActionId");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "emailSms");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sms");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndex31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSequential");
            int columnIndex32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "allowVisibleSignReason");
            int columnIndex33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "visibleSignEnabled");
            int columnIndex34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "allowCustomReason");
            int columnIndex35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "allowPredefinedVisibleSignReason");
            int columnIndex36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "predefinedReasons");
            // Stays null when the cursor has no rows, so an empty table gives callers null rather
            // than default settings.
            DatabaseUserSettings databaseUserSettings = null;
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                // Argument order follows the constructor: 3 ints, 7 flags, 5 config ints, 4 flags,
                // an int visibility config, a flag, 3 URL strings, 11 flags and the
                // predefinedReasons string. Flags are nonzero tests, so a stored 1 gives true and
                // 0 gives false. The four strings are read without isNull checks.
                databaseUserSettings = new DatabaseUserSettings(query.getInt(columnIndex), query.getInt(columnIndex2), query.getInt(columnIndex3), query.getInt(columnIndex4) != 0, query.getInt(columnIndex5) != 0, query.getInt(columnIndex6) != 0, query.getInt(columnIndex7) != 0, query.getInt(columnIndex8) != 0, query.getInt(columnIndex9) != 0, query.getInt(columnIndex10) != 0, query.getInt(columnIndex11), query.getInt(columnIndex12), query.getInt(columnIndex13), query.getInt(columnIndex14), query.getInt(columnIndex15), query.getInt(columnIndex16) != 0, query.getInt(columnIndex17) != 0, query.getInt(columnIndex18) != 0, query.getInt(columnIndex19) != 0, query.getInt(columnIndex20), query.getInt(columnIndex21) != 0, query.getString(columnIndex22), query.getString(columnIndex23), query.getString(columnIndex24), query.getInt(columnIndex25) != 0, query.getInt(columnIndex26) != 0, query.getInt(columnIndex27) != 0, query.getInt(columnIndex28) != 0, query.getInt(columnIndex29) != 0, query.getInt(columnIndex30) != 0, query.getInt(columnIndex31) != 0, query.getInt(columnIndex32) != 0, query.getInt(columnIndex33) != 0, query.getInt(columnIndex34) != 0, query.getInt(columnIndex35) != 0, query.getString(columnIndex36));
            }
            // The result is either null or an object with every field read from that row; there is
            // no partial result.
            return databaseUserSettings;
        } finally {
            query.close();
        }
    }
}

/*
 * Supplies Room's EntityInsertionAdapter with the insert SQL for the UserSettings table and the
 * binding for one DatabaseUserSettings. The base class compiles createQuery() into a shared
 * statement, then calls bind() for each entity and executes it. The subclass declares no fields,
 * so all statement state lives in the base class.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseUserSettings;

/**
 * Writes one DatabaseUserSettings as a UserSettings row. Bind indexes follow the column list in
 * createQuery().
 */
public final class UserSettingsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // There are 36 columns and 36 placeholders, so adding a column means extending both lists
        // and bind() together. INSERT OR REPLACE swaps out a row that conflicts on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `UserSettings` (`id`,`timeToCompleteInDays`,`automaticReminderInDays`,`isAutomaticReminderEnabled`,`enforceAuthentication`,`isSmsAuthenticationEnabled`,`isEmailAuthenticationEnabled`,`isOfflineAuthenticationEnabled`,`isKBAAuthenticationEnabled`,`documentIdAdditionEnabled`,`documentIdPageConfig`,`documentIdPositionConfig`,`sendCompletedDocumentToConfig`,`sendCompletedDocumentAsConfig`,`sendCompletionCertificateToConfig`,`isAssignToSomeOneElseEnabled`,`isSkipSigningEnabled`,`isDownloadDocumentEnabled`,`isEmailDocumentEnabled`,`recipientAttachmentVisibilityConfig`,`isRedirectionAllowed`,`signingDocumentRedirectionUrl`,`decliningDocumentRedirectionUrl`,`skippingDocumentRedirectionUrl`,`isFreeLicense`,`appendRequestId`,`appendActionId`,`emailSms`,`sms`,`email`,`isSequential`,`allowVisibleSignReason`,`visibleSignEnabled`,`allowCustomReason`,`allowPredefinedVisibleSignReason`,`predefinedReasons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Ties the adapter to one database; the SQL is compiled on first use, not in the constructor.
     */
    public UserSettingsInsertAdapter(final androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement __query, final Object item) {
        DatabaseUserSettings entity = (DatabaseUserSettings) item;
        __query.bindLong(1, entity.getId());
        // Int fields are widened to long for bindLong, so for example 7 days binds as 7L.
        __query.bindLong(2, entity.getTimeToCompleteInDays());
        __query.bindLong(3, entity.getAutomaticReminderInDays());
        // Each boolean is stored as 1 for true and 0 for false, since SQLite has no separate
        // boolean storage type.
        __query.bindLong(4, entity.isAutomaticReminderEnabled() ? 1L : 0L);
        __query.bindLong(5, entity.getEnforceAuthentication() ? 1L : 0L);
        __query.bindLong(6, entity.isSmsAuthenticationEnabled() ? 1L : 0L);
        __query.bindLong(7, entity.isEmailAuthenticationEnabled() ? 1L : 0L);
        __query.bindLong(8, entity.isOfflineAuthenticationEnabled() ? 1L : 0L);
        __query.bindLong(9, entity.isKBAAuthenticationEnabled() ? 1L : 0L);
        __query.bindLong(10, entity.getDocumentIdAdditionEnabled() ? 1L : 0L);
        // The config fields are ints bound unchanged, with no range check in this method.
        __query.bindLong(11, entity.getDocumentIdPageConfig());
        __query.bindLong(12, entity.getDocumentIdPositionConfig());
        __query.bindLong(13, entity.getSendCompletedDocumentToConfig());
        __query.bindLong(14, entity.getSendCompletedDocumentAsConfig());
        __query.bindLong(15, entity.getSendCompletionCertificateToConfig());
        __query.bindLong(16, entity.isAssignToSomeOneElseEnabled() ? 1L : 0L);
        __query.bindLong(17, entity.isSkipSigningEnabled() ? 1L : 0L);
        __query.bindLong(18, entity.isDownloadDocumentEnabled() ? 1L : 0L);
        __query.bindLong(19, entity.isEmailDocumentEnabled() ? 1L : 0L);
        __query.bindLong(20, entity.getRecipientAttachmentVisibilityConfig());
        __query.bindLong(21, entity.isRedirectionAllowed() ? 1L : 0L);
        // The three redirection URLs are bound as text; apart from predefinedReasons at index 36,
        // they are the only string columns.
        __query.bindString(22, entity.getSigningDocumentRedirectionUrl());
        __query.bindString(23, entity.getDecliningDocumentRedirectionUrl());
        __query.bindString(24, entity.getSkippingDocumentRedirectionUrl());
        __query.bindLong(25, entity.isFreeLicense() ? 1L : 0L);
        __query.bindLong(26, entity.getAppendRequestId() ? 1L : 0L);
        __query.bindLong(27, entity.getAppendActionId() ? 1L : 0L);
        __query.bindLong(28, entity.getEmailSms() ? 1L : 0L);
        __query.bindLong(29, entity.getSms() ? 1L : 0L);
        __query.bindLong(30, entity.getEmail() ? 1L : 0L);
        __query.bindLong(31, entity.isSequential() ? 1L : 0L);
        __query.bindLong(32, entity.getAllowVisibleSignReason() ? 1L : 0L);
        __query.bindLong(33, entity.getVisibleSignEnabled() ? 1L : 0L);
        __query.bindLong(34, entity.getAllowCustomReason() ? 1L : 0L);
        __query.bindLong(35, entity.getAllowPredefinedVisibleSignReason() ? 1L : 0L);
        // predefinedReasons is bound as a single text value in the last placeholder.
        __query.bindString(36, entity.getPredefinedReasons());
    }
}

/*
 * Declares how user settings are read once, inserted, observed as LiveData and partly updated.
 * updateAuthSettings and updateGeneralSettings each take a long positional list of boolean and int
 * fields, so callers must pass arguments of the same type in exactly the declared order.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseUserSettings;

public interface UserSettingsDao {
    DatabaseUserSettings getSettings();

    void insertSettings(DatabaseUserSettings settings);

    /**
     * Typed LiveData, unlike the raw LiveData returned by the other DAOs here.
     */
    androidx.lifecycle.LiveData<DatabaseUserSettings> observeSettings();

    void updateAuthSettings(boolean isSmsAuthenticationEnabled, boolean isEmailAuthenticationEnabled, boolean isOfflineAuthenticationEnabled, boolean isKbaAuthenticationEnabled, int recipientAttachmentVisibilityConfig, boolean isRedirectionAllowed, String signingDocumentRedirectionUrl, String decliningDocumentRedirectionUrl, String skippingDocumentRedirectionUrl, boolean isFreeLicense, boolean isSequential);

    void updateGeneralSettings(int timeToCompleteInDays, int automaticReminderInDays, boolean isAutomaticReminderEnabled, boolean enforceAuthentication, boolean isSmsAuthenticationEnabled, boolean isEmailAuthenticationEnabled, boolean isOfflineAuthenticationEnabled, boolean isKbaAuthenticationEnabled, int documentIdPageConfig, int documentIdPositionConfig, int sendCompletedDocumentToConfig, int sendCompletedDocumentAsConfig, int sendCompletionCertificateToConfig, boolean isAssignToSomeOneElseEnabled, boolean isSkipSigningEnabled);
}

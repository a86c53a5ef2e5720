/*
 * Turns the stored user-settings record into the domain recipient-experience model, copying its
 * flags directly and normalising a few values on the way. The object is itself a one-argument
 * function, so it can be called as UserSettingsMapper(settings).
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience

object UserSettingsMapper : (DatabaseUserSettings) -> DomainRecipientExperience {
    override fun invoke(userSettings: DatabaseUserSettings): DomainRecipientExperience {
        // recipientAttachmentVisibilityConfig goes through nonZeroIntOrDefault with default 0, and
        // the three redirection URLs through getOrDefault with an empty string; the boolean flags
        // and append options are copied unchanged.
        return DomainRecipientExperience(
            isAssignToSomeOneElseEnabled = userSettings.isAssignToSomeOneElseEnabled,
            isSkipSigningEnabled = userSettings.isSkipSigningEnabled,
            isDownloadDocumentEnabled = userSettings.isDownloadDocumentEnabled,
            isEmailDocumentEnabled = userSettings.isEmailDocumentEnabled,
            recipientAttachmentVisibilityConfig = userSettings.recipientAttachmentVisibilityConfig.nonZeroIntOrDefault(0),
            isRedirectionAllowed = userSettings.isRedirectionAllowed,
            signingDocumentRedirectionUrl = userSettings.signingDocumentRedirectionUrl.getOrDefault(""),
            decliningDocumentRedirectionUrl = userSettings.decliningDocumentRedirectionUrl.getOrDefault(""),
            skippingDocumentRedirectionUrl = userSettings.skippingDocumentRedirectionUrl.getOrDefault(""),
            isFreeLicense = userSettings.isFreeLicense,
            appendRequestId = userSettings.appendRequestId,
            appendActionId = userSettings.appendActionId,
        )
    }
}

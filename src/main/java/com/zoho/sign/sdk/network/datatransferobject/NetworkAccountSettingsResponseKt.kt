/*
 * Turns an account settings response into the forms the app stores and uses: one flat
 * DatabaseUserSettings record, a list of DomainCloudProvider entries, and a KBA check over the
 * authentication modes. The database mapping reads the nested sections once, then maps each field
 * through safe calls. A null settings object or a missing section therefore reaches the orFalse,
 * intOrDefault or orEmpty helpers as null instead of throwing. The KBA check is called from that
 * mapping, while the cloud-provider mapping stands apart and shares no state with it.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

fun NetworkAccountSettingsResponse.asDatabaseModel(): DatabaseUserSettings {
    // Each of these locals is null whenever settings is null, so every later ?. chain built on
    // them stops early and yields null.
    val signerSettings = settings?.signerSettings
    val reminderSettings = settings?.reminderSettings
    val requestDefault = settings?.requestDefault
    // A null redirect-pages object leaves all three callbacks empty.
    val redirectPages = signerSettings?.redirectPages
    // The forwarding, sign-later, PDF download and email flags are negations of the matching
    // disable flags, so disableForward = true gives isAssignToSomeOneElseEnabled = false.
    // appendRequestId and appendActionId fall back to false through ?: when redirect pages or
    // allowedParams is missing. predefinedReasons is stored as a Gson JSON string, and a null list
    // is written as the text "null" rather than as a null field.
    return DatabaseUserSettings(
        timeToCompleteInDays = requestDefault?.expirationDays.intOrDefault(0),
        automaticReminderInDays = reminderSettings?.reminderPeriod.intOrDefault(0),
        isAutomaticReminderEnabled = reminderSettings?.emailReminders.orFalse(),
        enforceAuthentication = requestDefault?.authenticationMandatory.orFalse(),
        isSmsAuthenticationEnabled = requestDefault?.authenticationSms.orFalse(),
        isEmailAuthenticationEnabled = requestDefault?.authenticationEmail.orFalse(),
        isOfflineAuthenticationEnabled = requestDefault?.authenticationOffline.orFalse(),
        isKBAAuthenticationEnabled = settings?.authenticationModes?.isKBAAllowed().orFalse(),
        documentIdAdditionEnabled = requestDefault?.embedDocumentId.orFalse(),
        documentIdPageConfig = requestDefault?.embedDocumentIdPageConfig.intOrDefault(0),
        documentIdPositionConfig = requestDefault?.embedDocumentIdPositionConfig.intOrDefault(0),
        sendCompletedDocumentToConfig = requestDefault?.sendCompletedDocumentTo.intOrDefault(0),
        sendCompletedDocumentAsConfig = requestDefault?.sendCompletedDocumentAs.intOrDefault(0),
        sendCompletionCertificateToConfig = requestDefault?.sendCompletionCertificateTo.intOrDefault(0),
        isAssignToSomeOneElseEnabled = !signerSettings?.disableForward.orFalse(),
        isSkipSigningEnabled = !signerSettings?.disableSignLater.orFalse(),
        isDownloadDocumentEnabled = !signerSettings?.disableDownloadPdf.orFalse(),
        isEmailDocumentEnabled = !signerSettings?.disableSendEmail.orFalse(),
        recipientAttachmentVisibilityConfig = signerSettings?.recipientAttachmentVisibleTo.intOrDefault(0),
        isRedirectionAllowed = signerSettings?.allowRedirection.orFalse(),
        signingDocumentRedirectionUrl = redirectPages?.signSuccess.orEmpty(),
        decliningDocumentRedirectionUrl = redirectPages?.quaveNor.orEmpty(),
        skippingDocumentRedirectionUrl = redirectPages?.signLater.orEmpty(),
        appendRequestId = redirectPages?.allowedParams?.appendRequestId ?: false,
        appendActionId = redirectPages?.allowedParams?.appendActionId ?: false,
        emailSms = requestDefault?.allowedDeliveryTypes?.emailSms.orFalse(),
        sms = requestDefault?.allowedDeliveryTypes?.sms.orFalse(),
        email = requestDefault?.allowedDeliveryTypes?.email.orFalse(),
        isSequential = requestDefault?.isSequential.orFalse(),
        allowVisibleSignReason = requestDefault?.allowVisibleSignReason.orFalse(),
        visibleSignEnabled = requestDefault?.visibleSignEnabled.orFalse(),
        allowCustomReason = requestDefault?.allowCustomReason.orFalse(),
        allowPredefinedVisibleSignReason = requestDefault?.allowPredefinedReason.orFalse(),
        predefinedReasons = gson.toJson(requestDefault?.predefinedReasons)
    )
}

/**
 * Maps each allowed cloud provider to one domain entry, keeping list order. Only the provider name
 * gets a default, through getOrDefault(""), and the other fields pass through unchanged.
 */
fun NetworkAccountSettingsResponse.asListOfDomainCloudProvider(): List<DomainCloudProvider> {
    val allowedCloudProviders = settings?.allowedCloudProviders
    // isNullOrEmpty covers both a null settings object and an empty or null provider list. It also
    // lets the compiler treat the list as non-null in the map branch.
    return if (!allowedCloudProviders.isNullOrEmpty()) {
        allowedCloudProviders.map {
            DomainCloudProvider(
                certificateType = it.certType,
                creditsForSigning = it.creditsForSigning,
                allowedForSigners = it.allowedForAllSigners,
                allowRemoteSigners = it.allowRemoteSigners,
                allowOrgUsers = it.allowOrgUsers,
                cloudProviderName = it.cloudProviderName.getOrDefault(""),
                cloudProviderId = it.cloudProviderId,
                creditsForAccountCreation = it.creditsForAccountCreation,
                iconUrl = it.iconUrl
            )
        }
    } else {
        emptyList()
    }

}

/**
 * Returns true when any mode has VerificationType.KBA.id and isAllowed set. An empty list gives
 * false, and among duplicate KBA entries a single allowed one is enough.
 */
fun List<NetworkAuthenticationModes>.isKBAAllowed() = any { it.authModeId == VerificationType.KBA.id && it.isAllowed }

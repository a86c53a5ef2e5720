package com.zoho.sign.sdk.database

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.network.gson
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Copies every column except id and isFreeLicense. It runs integer configs through
 * nonZeroIntOrDefault(0) and the three redirection URLs through getOrDefault(""), and passes
 * booleans through unchanged.
 */
fun DatabaseUserSettings.toDomainUserSettings(): DomainUserSettings {
    // predefinedReasons is decoded with Gson and an anonymous TypeToken subclass, which keeps the
    // List<String> element type that erasure would otherwise lose. Text that is not valid JSON
    // makes Gson throw a JsonSyntaxException, so the whole mapping fails rather than falling back
    // to an empty list.
    return DomainUserSettings(
        timeToCompleteInDays = timeToCompleteInDays.nonZeroIntOrDefault(0),
        automaticReminderInDays = automaticReminderInDays.nonZeroIntOrDefault(0),
        isAutomaticReminderEnabled = isAutomaticReminderEnabled,
        enforceAuthentication = enforceAuthentication,
        isSmsAuthenticationEnabled = isSmsAuthenticationEnabled,
        isEmailAuthenticationEnabled = isEmailAuthenticationEnabled,
        isOfflineAuthenticationEnabled = isOfflineAuthenticationEnabled,
        isKBAAuthenticationEnabled = isKBAAuthenticationEnabled,
        documentIdAdditionEnabled = documentIdAdditionEnabled,
        documentIdPageConfig = documentIdPageConfig.nonZeroIntOrDefault(0),
        documentIdPositionConfig = documentIdPositionConfig.nonZeroIntOrDefault(0),
        sendCompletedDocumentToConfig = sendCompletedDocumentToConfig.nonZeroIntOrDefault(0),
        sendCompletedDocumentAsConfig = sendCompletedDocumentAsConfig.nonZeroIntOrDefault(0),
        sendCompletionCertificateToConfig = sendCompletionCertificateToConfig.nonZeroIntOrDefault(0),
        isAssignToSomeOneElseEnabled = isAssignToSomeOneElseEnabled,
        isSkipSigningEnabled = isSkipSigningEnabled,
        isDownloadDocumentEnabled = isDownloadDocumentEnabled,
        isEmailDocumentEnabled = isEmailDocumentEnabled,
        recipientAttachmentVisibilityConfig = recipientAttachmentVisibilityConfig.nonZeroIntOrDefault(0),
        isRedirectionAllowed = isRedirectionAllowed,
        signingDocumentRedirectionUrl = signingDocumentRedirectionUrl.getOrDefault(""),
        decliningDocumentRedirectionUrl = decliningDocumentRedirectionUrl.getOrDefault(""),
        skippingDocumentRedirectionUrl = skippingDocumentRedirectionUrl.getOrDefault(""),
        appendRequestId = appendRequestId,
        appendActionId = appendActionId,
        emailSms = emailSms,
        sms = sms,
        email = email,
        isSequential = isSequential,
        allowVisibleSignReason = allowVisibleSignReason,
        visibleSignEnabled = visibleSignEnabled,
        allowCustomReason = allowCustomReason,
        allowPredefinedVisibleSignReason = allowPredefinedVisibleSignReason,
        predefinedReasons = gson.fromJson(this.predefinedReasons, object : TypeToken<List<String>>() {}.type)
    )
}

fun DatabaseUserSettings.toDomainSendingOptions() : DomainSendingOptions {
    return DomainSendingOptions(
        timeToCompleteInDays = timeToCompleteInDays.toString(),
        automaticReminderInDays = automaticReminderInDays.toString(),
        isAutomaticReminderEnabled = isAutomaticReminderEnabled,
        enforceAuthentication = enforceAuthentication,
        isSmsAuthenticationEnabled = isSmsAuthenticationEnabled,
        isEmailAuthenticationEnabled = isEmailAuthenticationEnabled,
        isOfflineAuthenticationEnabled = isOfflineAuthenticationEnabled,
        isKBAAuthenticationEnabled = isKBAAuthenticationEnabled,
        documentIdAdditionEnabled = documentIdAdditionEnabled,
        documentIdPageConfig = documentIdPageConfig,
        documentIdPositionConfig = documentIdPositionConfig,
        sendCompletedDocumentToConfig = sendCompletedDocumentToConfig,
        sendCompletedDocumentAsConfig = sendCompletedDocumentAsConfig,
        sendCompletionCertificateToConfig = sendCompletionCertificateToConfig,
        emailSms= emailSms,
        sms= sms,
        email= email,
        isSequential = isSequential,
    )
}

@Keep
@Entity(tableName = "settings")
data class DatabaseUserSettings(
    @PrimaryKey(autoGenerate = false)
    @NonNull
    var id: Int = 0,
    var timeToCompleteInDays: Int = 1,
    var automaticReminderInDays: Int = 1,
    var isAutomaticReminderEnabled: Boolean = false,
    var enforceAuthentication: Boolean = false,
    var isSmsAuthenticationEnabled: Boolean = false,
    var isEmailAuthenticationEnabled: Boolean = false,
    var isOfflineAuthenticationEnabled: Boolean = false,
    var isKBAAuthenticationEnabled: Boolean = false,
    var documentIdAdditionEnabled: Boolean = false,
    var documentIdPageConfig: Int = 0,
    var documentIdPositionConfig: Int = 0,
    var sendCompletedDocumentToConfig: Int = 0,
    var sendCompletedDocumentAsConfig: Int = 0,
    var sendCompletionCertificateToConfig: Int = 0,
    var isAssignToSomeOneElseEnabled: Boolean = false,
    var isSkipSigningEnabled: Boolean = false,
    var isDownloadDocumentEnabled: Boolean = false,
    var isEmailDocumentEnabled: Boolean = false,
    var recipientAttachmentVisibilityConfig : Int = 0,
    var isRedirectionAllowed : Boolean = false,
    var signingDocumentRedirectionUrl : String = "",
    var decliningDocumentRedirectionUrl : String = "",
    var skippingDocumentRedirectionUrl : String = "",
    var isFreeLicense : Boolean = true,
    var appendRequestId: Boolean = false,
    var appendActionId: Boolean = false,
    var emailSms: Boolean = false,
    var sms: Boolean = false,
    var email: Boolean = false,
    var isSequential: Boolean = false,
    val allowVisibleSignReason: Boolean,
    val visibleSignEnabled: Boolean,
    val allowCustomReason: Boolean,
    val allowPredefinedVisibleSignReason: Boolean,
    val predefinedReasons: String

)

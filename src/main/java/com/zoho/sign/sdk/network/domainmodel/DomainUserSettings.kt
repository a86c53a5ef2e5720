package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

// It is a domain model data class to handle user settings details.
@Keep
data class DomainUserSettings(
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
    var recipientAttachmentVisibilityConfig: Int = 0,
    var isRedirectionAllowed: Boolean = false,
    var signingDocumentRedirectionUrl: String = "",
    var decliningDocumentRedirectionUrl: String = "",
    var skippingDocumentRedirectionUrl: String = "",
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
    val predefinedReasons: List<String> = listOf()
)

package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The account's default sending options (request defaults and reminders of the user settings), as
 * shown and edited on the sending-options screen. The day counts are kept as text.
 */
@Keep
data class DomainSendingOptions(
    var timeToCompleteInDays: String = "",
    var automaticReminderInDays: String = "",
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
    var emailSms: Boolean = false,
    var sms: Boolean = false,
    var email: Boolean = false,
    var isSequential: Boolean = false,
)

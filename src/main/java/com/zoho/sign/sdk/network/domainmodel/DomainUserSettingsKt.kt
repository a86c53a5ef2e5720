/*
 * Converts user settings into a DomainSendingOptions value. The completion-time and reminder day
 * counts become strings, and the authentication, document-id, completed-document delivery,
 * notification and sequential settings are passed across as they are.
 */
@file:JvmName("DomainUserSettingsKt")

package com.zoho.sign.sdk.network.domainmodel

fun DomainUserSettings.asSendingOptionsDomainModel(): DomainSendingOptions {
    // The first seven arguments are positional, so their order must match the DomainSendingOptions
    // constructor. The rest are named.
    return DomainSendingOptions(
        this.timeToCompleteInDays.toString(),
        this.automaticReminderInDays.toString(),
        this.isAutomaticReminderEnabled,
        this.enforceAuthentication,
        this.isSmsAuthenticationEnabled,
        this.isEmailAuthenticationEnabled,
        this.isOfflineAuthenticationEnabled,
        documentIdAdditionEnabled = this.documentIdAdditionEnabled,
        documentIdPageConfig = this.documentIdPageConfig,
        documentIdPositionConfig = this.documentIdPositionConfig,
        sendCompletedDocumentToConfig = this.sendCompletedDocumentToConfig,
        sendCompletedDocumentAsConfig = this.sendCompletedDocumentAsConfig,
        sendCompletionCertificateToConfig = this.sendCompletionCertificateToConfig,
        emailSms = this.emailSms,
        sms = this.sms,
        email = this.email,
        isSequential = this.isSequential
    )
}

/*
 * Turns a DomainSendingOptions into the JSON body that updates the default sending settings.
 * Reminder settings go under settings.reminders_settings. Expiry, authentication, document-ID
 * embedding, completion delivery and allowed delivery types go under settings.request_default.
 */
package com.zoho.sign.sdk.network.datatransferobject.putparam

import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.gson

internal object NetworkSendingOptionsPutParamProvider {
    fun getPutParams(sendingOptions: DomainSendingOptions): String {
        // When reminders are off, only email_reminders false is sent.
        var reminderSettings: Map<String, Any?>? =
            mutableMapOf("email_reminders" to sendingOptions.isAutomaticReminderEnabled)
        // reminder_period is added only when reminders are on. For example, enabled with
        // automaticReminderInDays 3 gives email_reminders true and reminder_period 3.
        if (sendingOptions.isAutomaticReminderEnabled) {
            reminderSettings = mutableMapOf(
                "email_reminders" to sendingOptions.isAutomaticReminderEnabled,
                "reminder_period" to sendingOptions.automaticReminderInDays
            )
        }
        // Each delivery channel is a key, and its value is the matching option from
        // sendingOptions. The map is nested under request_default as allowed_delivery_types.
        val allowedDeliveryTypes = mutableMapOf(
            "EMAIL_SMS" to sendingOptions.emailSms,
            "EMAIL" to sendingOptions.email
        )
        val requestSettings = mutableMapOf(
            "expiration_days" to sendingOptions.timeToCompleteInDays,
            "authentication_mandatory" to sendingOptions.enforceAuthentication,
            "authentication_sms" to sendingOptions.isSmsAuthenticationEnabled,
            "authentication_email" to sendingOptions.isEmailAuthenticationEnabled,
            "authentication_offline" to sendingOptions.isOfflineAuthenticationEnabled,
            "embed_document_id" to sendingOptions.documentIdAdditionEnabled,
            "embed_document_id_page_config" to sendingOptions.documentIdPageConfig,
            "embed_document_id_position_config" to sendingOptions.documentIdPositionConfig,
            "send_completed_document_to" to sendingOptions.sendCompletedDocumentToConfig,
            "send_completed_document_as" to sendingOptions.sendCompletedDocumentAsConfig,
            "send_completion_certificate_to" to sendingOptions.sendCompletionCertificateToConfig,
            "allowed_delivery_types" to allowedDeliveryTypes
        )
        return gson.toJson(
            mutableMapOf(
                "settings" to mutableMapOf(
                    "reminders_settings" to reminderSettings,
                    "request_default" to requestSettings
                )
            )
        )
    }
}

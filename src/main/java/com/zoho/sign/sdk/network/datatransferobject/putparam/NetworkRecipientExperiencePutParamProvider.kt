/*
 * Turns a DomainRecipientExperience into the JSON body that updates the signer settings, nested
 * under settings.signer_settings. The "enabled" flags of the domain model are negated into the
 * API's disable_* keys. The redirect pages are built only when the license is not free.
 */
package com.zoho.sign.sdk.network.datatransferobject.putparam

import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.gson

internal object NetworkRecipientExperiencePutParamProvider {
    fun getPutParams(recipientExperience: DomainRecipientExperience): String {
        // For a free license this stays null, so redirect_pages carries no page URLs.
        // allow_redirection is still sent either way.
        val redirectionParams = if (!recipientExperience.isFreeLicense) {
            mutableMapOf(
                "sign_success" to recipientExperience.signingDocumentRedirectionUrl,
                "sign_later" to recipientExperience.skippingDocumentRedirectionUrl,
                "sign_declined" to recipientExperience.decliningDocumentRedirectionUrl,
                "allowed_params" to mutableMapOf(
                    "request_id" to recipientExperience.appendRequestId,
                    "action_id" to recipientExperience.appendActionId
                )
            )
        } else null

        // Each disable_* key is the negation of its flag. For example, isSkipSigningEnabled true
        // gives disable_sign_later false.
        return gson.toJson(
            mutableMapOf(
                "settings" to mutableMapOf(
                    "signer_settings" to mutableMapOf(
                        "disable_forward" to !recipientExperience.isAssignToSomeOneElseEnabled,
                        "disable_sign_later" to !recipientExperience.isSkipSigningEnabled,
                        "disable_download_pdf" to !recipientExperience.isDownloadDocumentEnabled,
                        "disable_send_email" to !recipientExperience.isEmailDocumentEnabled,
                        "recipient_attachments_visible_to" to recipientExperience.recipientAttachmentVisibilityConfig,
                        "allow_redirection" to recipientExperience.isRedirectionAllowed,
                        "redirect_pages" to redirectionParams
                    )
                )
            )
        )
    }
}

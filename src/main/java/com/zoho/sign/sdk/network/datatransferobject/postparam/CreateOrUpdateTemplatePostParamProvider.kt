/*
 * Checks the template settings, then turns the documents, recipient actions and deleted actions
 * into a JSON string under a "templates" key, using the shared gson instance. getPostParams runs
 * the checks first and only then passes its arguments on, unchanged, to the private builder. A bad
 * expiration or reminder setting throws ZSSDKFailureException, with code 22 or 23, before any JSON
 * is built. The builder makes one map per recipient and one per document, and it turns empty or
 * placeholder values into nulls.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignUtils2

internal object CreateOrUpdateTemplatePostParamProvider {

    fun getPostParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        requestName: String? = null,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>
    ): String {

        // A null or empty expiration fails first with code 22. The reminder check runs only when
        // an expiration is present, so at most one of the two errors is thrown, and a zero
        // reminder period is accepted while reminders are off.
        if (expirationDays.isNullOrEmpty()) {
            throw ZSSDKFailureException(
                22,
                signSDKUtil.getResourceString(R.string.zs_error_prequest_expiration_day)
            )
        } else if (reminderPeriod < 1 && isEmailReminderEnabled) {
            throw ZSSDKFailureException(
                23,
                signSDKUtil.getResourceString(R.string.zs_prequest_error_reminder_period_less_than_1)
            )
        }
        // Past the checks, expirationDays is smart-cast to a non-null String, which matches the
        // builder's parameter type. The builder receives requestName as templateName.
        return constructCreateOrUpdateTemplateParams(
            uploadedDocument,
            requestName,
            expirationDays,
            reminderPeriod,
            isEmailReminderEnabled,
            requestTypeId,
            folderId,
            description,
            isSequential,
            notes,
            actions,
            deletedActions
        )
    }

    /**
     * This is resolved when the object is first used. It is only read to look up the localized
     * error messages for the two validation failures.
     */
    private val signSDKUtil: SignUtils2 = SignUtils2.getInstance()

    private fun constructCreateOrUpdateTemplateParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        templateName: String?,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>
    ): String {

        val actionList = mutableListOf<Map<String, Any?>>()
        for (details in actions) {
            // For a host, recipient_name and recipient_email get the in-person values, and the
            // recipient's own name and email move to in_person_name and in_person_email. For
            // anyone else those two fields are null. An action id that is empty or starts with
            // "Local_" is sent as null: "Local_3" gives null, while "12345" is kept. signing_order
            // is -1 unless the template is sequential. A NONE verification type gives a null type
            // and verify_recipient false, and an offline code is sent only for OFFLINE.
            actionList.add(
                mutableMapOf(
                    "role" to details.role,
                    "action_type" to details.actionType,
                    "action_id" to if (!details.actionId.isNullOrEmpty() && !details.actionId.getOrDefault("").startsWith("Local_")) details.actionId else null,
                    "recipient_name" to if (details.isHost) details.inPersonName else details.recipientName,
                    "recipient_email" to if (details.isHost) details.inPersonEmail else details.recipientEmail,
                    "ishost" to details.isHost,
                    "in_person_name" to if (details.isHost) details.recipientName else null,
                    "in_person_email" to if (details.isHost) details.recipientEmail else null,
                    "private_notes" to if (!details.privateNotes.isNullOrEmpty()) details.privateNotes else null,
                    "signing_order" to if (isSequential) details.signingOrder else -1,
                    "verification_type" to if (details.verificationType.type != VerificationType.NONE) details.verificationType.type else null,
                    "verify_recipient" to (details.verificationType.type != VerificationType.NONE),
                    "verification_code" to (if (details.verificationType.type == VerificationType.OFFLINE) details.verificationType.offlineCode else null),
                    "recipient_countrycode_iso" to details.recipientCountryCodeISO,
                    "recipient_countrycode" to details.recipientCountryCode,
                    "recipient_phonenumber" to details.recipientPhoneNumber,
                    "delivery_mode" to details.deliveryMode,
                    "language" to details.language
                )
            )
        }

        // Keeps only deleted actions whose id is non-empty and has no "Local_" prefix. If none are
        // left, the value is null rather than an empty list.
        val deletedActionList = deletedActions.filter {
            !it.actionId.isNullOrEmpty() && !it.actionId!!.startsWith("Local_")
        }.map { it.actionId }.ifEmpty { null }

        val documentList = mutableListOf<Map<String, Any>>()
        // document_order is the zero-based position in uploadedDocument, so three documents get 0,
        // 1 and 2.
        var index = 0
        for (document in uploadedDocument) {
            documentList.add(
                mutableMapOf(
                    "document_id" to document.documentId,
                    "document_order" to index++
                )
            )

        }

        // toInt throws NumberFormatException if expirationDays is not numeric. reminder_period is
        // null when email reminders are off. A folderId of "none" becomes null, and the other
        // optional strings go through nullIfBlank.
        return gson.toJson(
            mutableMapOf(
                "templates" to mutableMapOf(
                    "template_name" to templateName,
                    "document_ids" to documentList,
                    "expiration_days" to expirationDays.toInt(),
                    "email_reminders" to isEmailReminderEnabled,
                    "reminder_period" to (if (isEmailReminderEnabled) reminderPeriod else null),
                    "request_type_id" to requestTypeId?.nullIfBlank(),
                    "folder_id" to if (folderId == "none") null else folderId?.nullIfBlank(),
                    "description" to description?.nullIfBlank(),
                    "notes" to notes?.nullIfBlank(),
                    "is_sequential" to isSequential,
                    "actions" to actionList,
                    "deleted_actions" to deletedActionList
                )
            )
        )
    }


}

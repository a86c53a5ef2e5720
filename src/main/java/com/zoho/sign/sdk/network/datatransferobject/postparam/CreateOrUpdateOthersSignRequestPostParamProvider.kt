/*
 * Builds the JSON body for creating or updating a sign request that other people sign. The two
 * public entry points check the expiration and reminder inputs first, throwing
 * ZSSDKFailureException with code 22 or 23. They then pass everything to a private builder:
 * getPostParams works with ZSSDKRecipientModel recipients and DomainUploadedDocument files, and
 * getPostQueryParams works with RecipientDetails and DomainUploadDocumentModel. Each builder turns
 * the recipients into an "actions" list, gathers the ids of removed recipients into
 * "deleted_actions", numbers the documents by list position, and nests everything under one
 * "requests" key before serializing with the shared gson instance.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.ZSSDKRecipientModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignUtils2
import java.text.SimpleDateFormat
import java.util.Locale

internal object CreateOrUpdateOthersSignRequestPostParamProvider {

    /**
     * Fetched once when the object is first used, and only needed to look up the exception message
     * text.
     */
    private val signSDKUtil = SignUtils2.getInstance()

    /**
     * Expects expirationDays to be non-null and numeric, because it is unwrapped with !! and
     * converted with toInt(). The public caller rules out null and empty, but a value such as
     * "abc" still throws NumberFormatException here.
     */
    private fun constructCreateOrUpdateDocumentParams(
        uploadedDocument: List<DomainUploadedDocument>, requestName: String? = null,
        expirationDays: String?, reminderPeriod: Int, isEmailReminderEnabled: Boolean,
        requestTypeId: String?, folderId: String?,
        selectedDate: String?, description: String?, isSequential: Boolean,
        notes: String?, actions: List<ZSSDKRecipientModel>, deletedActionList: List<ZSSDKRecipientModel>
    ): String {


        // Builds one map per recipient in list order. Host fields are copied straight across in
        // this variant, and the in-person values are sent only when isHost is true.
        val actionsPostMap = actions.map { recipientModel ->
            mutableMapOf(
                "action_type" to recipientModel.actionType,
                "action_id" to if (recipientModel.actionId.isNullOrEmpty()) null else recipientModel.actionId,
                "recipient_name" to recipientModel.recipientName,
                "recipient_email" to recipientModel.recipientEmail,
                "ishost" to recipientModel.isHost,
                "in_person_name" to if (recipientModel.isHost) recipientModel.inPersonName else null,
                "in_person_email" to if (recipientModel.isHost) recipientModel.inPersonEmail else null,
                "private_notes" to if (recipientModel.privateNotes.isNullOrEmpty()) null else recipientModel.privateNotes,
                "signing_order" to if (isSequential) recipientModel.signingOrder else -1,
                "verification_type" to if (recipientModel.verificationType == VerificationType.NONE.type) null else recipientModel.verificationType,
                "verify_recipient" to (recipientModel.verificationType.orEmpty()
                    .ifEmpty { VerificationType.NONE.type } != VerificationType.NONE.type),
                "verification_code" to if (recipientModel.verificationType == VerificationType.OFFLINE.type) recipientModel.verificationCode else null,
                "recipient_countrycode_iso" to recipientModel.recipientCountryCodeISO,
                "recipient_countrycode" to recipientModel.recipientCountryCode,
                "recipient_phonenumber" to recipientModel.recipientPhoneNumber,
                "language" to recipientModel.language,
                "delivery_mode" to recipientModel.deliveryMode
            )
        }

        // Drops recipients that never received an action id and keeps only the ids. An empty
        // result becomes null rather than an empty list, so three deleted recipients without ids
        // give null.
        val deletedActionPostList = deletedActionList.filter {
            it.actionId.isNullOrEmpty().not()
        }.run {
            if (isEmpty()) {
                null
            } else {
                map { it.actionId }
            }
        }

        // document_order is the zero-based position in the given list, so the order of
        // uploadedDocument decides the order of documents in the request. For example, documents
        // [A, B] become orders 0 and 1.
        val document = uploadedDocument.mapIndexed { index, uploadedDocument ->
            mutableMapOf("document_id" to uploadedDocument.documentId, "document_order" to index)
        }

        // The request fields sit inside a single "requests" object instead of at the top level of
        // the JSON.
        val requests = mutableMapOf(
            "requests" to mutableMapOf(
                "request_name" to requestName,
                "document_ids" to document,
                "expiration_days" to expirationDays!!.toInt(),
                "email_reminders" to isEmailReminderEnabled,
                "reminder_period" to if (isEmailReminderEnabled) reminderPeriod else null,
                "request_type_id" to requestTypeId?.nullIfBlank(),
                "folder_id" to folderId?.nullIfBlank(),
                "validity" to if (selectedDate.isNullOrEmpty()) {
                    -1L
                } else {
                    // The date is read as day/month/year in the default locale and sent as epoch
                    // milliseconds for midnight in the device time zone. An empty or missing date
                    // gives -1 instead, and text that cannot be parsed throws ParseException.
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(selectedDate)?.time
                },
                "description" to description?.nullIfBlank(),
                "notes" to notes?.nullIfBlank(),
                "is_sequential" to isSequential,
                "actions" to actionsPostMap,
                "deleted_actions" to deletedActionPostList
            )
        )

        return gson.toJson(requests)
    }

    /**
     * Same output shape as the ZSSDKRecipientModel builder, with different rules for recipients.
     * Ids beginning with "Local_" are never sent, host name and email are mapped the other way
     * round, phone fields are sent only when needed, and the literal folder id "none" becomes
     * null.
     */
    private fun constructCreateOrUpdateRequestParams(
        uploadedDocument: List<DomainUploadDocumentModel>, requestName: String? = null,
        expirationDays: String?, reminderPeriod: Int, isEmailReminderEnabled: Boolean,
        requestTypeId: String?, folderId: String?,
        selectedDate: String?, description: String?, isSequential: Boolean,
        notes: String?, actions: List<RecipientDetails>?, deletedActionList: List<RecipientDetails>?
    ): String {


        // A null actions list gives null for "actions". An empty list gives an empty list.
        val actionsPostMap = actions?.map { recipientModel ->
            mutableMapOf(
                "action_type" to recipientModel.actionType,
                "action_id" to if (recipientModel.actionId.isNullOrEmpty()
                        .not() && recipientModel.actionId?.getOrDefault("")
                        ?.startsWith("Local_") == false
                ) {
                    // Sent only when the id is non-empty and does not start with "Local_"; any
                    // other id goes out as null.
                    recipientModel.actionId
                } else {
                    null
                },
                "recipient_name" to if (recipientModel.isHost) recipientModel.inPersonName else recipientModel.recipientName,
                "recipient_email" to if (recipientModel.isHost) recipientModel.inPersonEmail else recipientModel.recipientEmail,
                "ishost" to recipientModel.isHost,
                "in_person_name" to if (recipientModel.isHost) recipientModel.recipientName else null,
                "in_person_email" to if (recipientModel.isHost) recipientModel.recipientEmail else null,
                "private_notes" to if (recipientModel.privateNotes.isNullOrEmpty()) null else recipientModel.privateNotes,
                "signing_order" to if (isSequential) recipientModel.signingOrder else -1,
                "verification_type" to if (recipientModel.verificationType.type == VerificationType.NONE) null else recipientModel.verificationType.type,
                "verify_recipient" to (recipientModel.verificationType.type != VerificationType.NONE),
                "verification_code" to if (recipientModel.verificationType.type == VerificationType.OFFLINE) recipientModel.verificationType.offlineCode else null,
                "recipient_countrycode_iso" to if (recipientModel.verificationType.type == VerificationType.SMS || recipientModel.deliveryMode == DeliveryModeType.EMAIL_SMS) recipientModel.recipientCountryCodeISO else null,
                "recipient_countrycode" to if (recipientModel.verificationType.type == VerificationType.SMS || recipientModel.deliveryMode == DeliveryModeType.EMAIL_SMS) recipientModel.recipientCountryCode else null,
                "recipient_phonenumber" to if (recipientModel.verificationType.type == VerificationType.SMS || recipientModel.deliveryMode == DeliveryModeType.EMAIL_SMS) recipientModel.recipientPhoneNumber else null,
                "language" to recipientModel.language,
                "delivery_mode" to recipientModel.deliveryMode
            )
        }

        // Keeps only ids that are non-empty and not prefixed with "Local_". The !! cannot fail
        // because the null check comes first in the same condition. A null input list, or a list
        // with nothing left after filtering, both give null.
        val deletedActionPostList =
            deletedActionList?.filter {
                it.actionId.isNullOrEmpty()
                    .not() && !it.actionId!!.startsWith("Local_")
            }?.run {
                if (isEmpty()) {
                    null
                } else {
                    map { it.actionId }
                }
            }

        // Numbers documents by list position starting at 0, in the same way as the other builder.
        val document = uploadedDocument.mapIndexed { index, uploadedDocument ->
            mutableMapOf("document_id" to uploadedDocument.documentId, "document_order" to index)
        }

        val requests = mutableMapOf(
            "requests" to mutableMapOf(
                "request_name" to requestName,
                "document_ids" to document,
                "expiration_days" to expirationDays!!.toInt(),
                "email_reminders" to isEmailReminderEnabled,
                "reminder_period" to if (isEmailReminderEnabled) reminderPeriod else null,
                "request_type_id" to requestTypeId?.nullIfBlank(),
                "folder_id" to if (folderId == "none")
                    null
                else
                    folderId?.nullIfBlank(),
                "validity" to if (selectedDate.isNullOrEmpty()) {
                    -1L
                } else {
                    // Uses the same dd/MM/yyyy parsing as the other builder, with -1 when the date
                    // is empty and ParseException when the text cannot be parsed.
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(selectedDate)?.time
                },
                "description" to description?.nullIfBlank(),
                "notes" to notes?.nullIfBlank(),
                "is_sequential" to isSequential,
                "actions" to actionsPostMap,
                "deleted_actions" to deletedActionPostList
            )
        )

        return gson.toJson(requests)
    }


    /**
     * Validates the inputs, then builds the body from ZSSDKRecipientModel recipients. Only a
     * reminder period of exactly -1 is rejected here, so 0 or -5 with reminders enabled are passed
     * on to the builder.
     */
    fun getPostParams(
        uploadedDocument: List<DomainUploadedDocument>, requestName: String? = null,
        expirationDays: String?, reminderPeriod: Int, isEmailReminderEnabled: Boolean,
        requestTypeId: String?, folderId: String?,
        selectedDate: String?, description: String?, isSequential: Boolean,
        notes: String?, actions: List<ZSSDKRecipientModel>, deletedActions: List<ZSSDKRecipientModel>
    ): String {
        // The throws inside the if branches give this return expression the type Nothing in those
        // cases, so the function returns a value only from the last branch. A missing or empty
        // expiration value fails with code 22 before the reminder check runs.
        return if (expirationDays.isNullOrEmpty()) {
            throw ZSSDKFailureException(
                22,
                signSDKUtil.getResourceString(R.string.zs_exception_message)
            )
        } else if (reminderPeriod == -1 && isEmailReminderEnabled) {
            // Code 23 is raised only when reminders are on. With reminders off, the reminder
            // period is ignored and later sent as null.
            throw ZSSDKFailureException(
                23,
                signSDKUtil.getResourceString(R.string.zs_exception_message)
            )
        } else constructCreateOrUpdateDocumentParams(
            uploadedDocument, requestName,
            expirationDays, reminderPeriod, isEmailReminderEnabled, requestTypeId, folderId, selectedDate, description,
            isSequential, notes, actions, deletedActions
        )
    }

    /**
     * Validates the inputs, then builds the body from RecipientDetails recipients. Both recipient
     * lists may be null here, unlike in getPostParams.
     */
    fun getPostQueryParams(
        uploadedDocument: List<DomainUploadDocumentModel>, requestName: String? = null,
        expirationDays: String?, reminderPeriod: Int, isEmailReminderEnabled: Boolean,
        requestTypeId: String?, folderId: String?,
        selectedDate: String?, description: String?, isSequential: Boolean,
        notes: String?, actions: List<RecipientDetails>?, deletedActions: List<RecipientDetails>?
    ): String {
        // Same expiration check as getPostParams: null or empty gives code 22, and a non-numeric
        // value still fails later in toInt().
        return if (expirationDays.isNullOrEmpty()) {
            throw ZSSDKFailureException(
                22,
                signSDKUtil.getResourceString(R.string.zs_exception_message)
            )
        } else if (reminderPeriod < 1 && isEmailReminderEnabled) {
            // Stricter than getPostParams: any period below 1 with reminders enabled fails with
            // code 23. For example, 0 is rejected here but would pass getPostParams.
            throw ZSSDKFailureException(
                23,
                signSDKUtil.getResourceString(R.string.zs_exception_message)
            )
        } else constructCreateOrUpdateRequestParams(
            uploadedDocument, requestName,
            expirationDays, reminderPeriod, isEmailReminderEnabled, requestTypeId, folderId, selectedDate, description,
            isSequential, notes, actions, deletedActions
        )
    }
}

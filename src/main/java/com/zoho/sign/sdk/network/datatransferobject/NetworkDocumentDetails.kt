package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import T6.a_2
import T6.c_2

@Keep
data class NetworkDocumentDetails(
    @a_2
    @c_2("request_id")
    val requestId: String?="",

    @a_2
    @c_2("request_type_id")
    val requestTypeId: String?="",

    @a_2
    @c_2("received_request_id")
    val myRequestId: String?="",

    @a_2
    @c_2("action_id")
    val actionId: String?="",

    @a_2
    @c_2("owner_id")
    val ownerId: String?="",

    @a_2
    @c_2("sign_id")
    val signId: String?="",

    @a_2
    @c_2("folder_id")
    val folderId: String?="",

    @a_2
    @c_2("request_name")
    val requestName: String?="",

    @a_2
    @c_2("request_type_name")
    val requestTypeName: String?="",

    @a_2
    @c_2("requester_name")
    val requesterName: String?="",

    @a_2
    @c_2("owner_first_name")
    val ownerFirstName: String?="",

    @a_2
    @c_2("owner_last_name")
    val ownerLastName: String?="",

    @a_2
    @c_2("folder_name")
    val folderName: String?="None",

    @a_2
    @c_2("org_name")
    val orgName: String?="",

    @a_2
    @c_2("request_status")
    val requestStatus: String?="",

    @a_2
    @c_2("my_status")
    val myStatus: String?="",

    @a_2
    @c_2("requester_email")
    val requesterEmail: String?="",

    @a_2
    @c_2("owner_email")
    val ownerEmail: String?="",

    @a_2
    @c_2("recipient_email")
    val recipientEmail: String?="",

    @a_2
    @c_2("created_time")
    val createdTime: Long=0,

    @a_2
    @c_2("modified_time")
    val modifiedTime: Long=0,

    @a_2
    @c_2("requested_time")
    val requestedTime: Long=0,

    @a_2
    @c_2("sign_submitted_time")
    val signSubmittedTime: Long=0,

    @a_2
    @c_2("action_time")
    val actionTime: Long=0,

    @a_2
    @c_2("action_type")
    val actionType: String?="",

    @a_2
    @c_2("verification_type")
    val verificationType: String?="",

    @a_2
    @c_2("ishost")
    val isHost: Boolean=false,

    @a_2
    @c_2("self_sign")
    val isSelfSign: Boolean=false,

    @a_2
    @c_2("in_process")
    val isInProcess: Boolean=false,

    @a_2
    @c_2("is_expired")
    val isExpired: Boolean=false,

    @a_2
    @c_2("is_expiring")
    val isExpiring: Boolean=false,

    @a_2
    @c_2("is_deleted")
    val isDeleted: Boolean=false,

    @a_2
    @c_2("is_sequential")
    val isSequential: Boolean=false,

    @a_2
    @c_2("verify_recipient")
    val verifyRecipient: Boolean=false,

    @a_2
    @c_2("is_blocked")
    val isBlocked: Boolean=false,

    @a_2
    @c_2("email_reminders")
    val emailReminders: Boolean=false,

    @a_2
    @c_2("same_user")
    val isSameUser: Boolean=false,

    @a_2
    @c_2("manual_signing_allowed")
    val isManualSigningAllowed: Boolean=false,

    @a_2
    @c_2("recipient_phonenumber")
    val recipientPhoneNumber: String?="",

    @a_2
    @c_2("private_notes")
    val privateNotes: String?="",

    @a_2
    @c_2("notes")
    val notes: String?="",

    @a_2
    @c_2("description")
    val description: String?="",

    @a_2
    @c_2("decline_reason")
    val declineReason: String?="",

    @a_2
    @c_2("expiration_days")
    val expirationDays: Int=0,

    @a_2
    @c_2("expire_by")
    val expireBy: Long=0,

    @a_2
    @c_2("reminder_period")
    val reminderPeriod: Int=0,

    @a_2
    @c_2("validity")
    val validity: Long=0,

    @a_2
    @c_2("sign_percentage")
    val signPercentage: Double=0.0,

    @a_2
    @c_2("attachment_size")
    val attachmentSize: Long=0,

    @a_2
    @c_2("documents")
    val documents: NetworkDocument?=null,

    @a_2
    @c_2("signer_settings")
    val signerSetting: NetworkSignerSetting?=null,

    @a_2
    @c_2("document_ids")
    val documentList: List<NetworkDocument>?= emptyList(),

    @c_2("document_fields")
    val documentFields: List<NetworkAction> = emptyList(),

    @a_2
    @c_2("sign_ids")
    val signIdList: List<NetworkSignId>?= emptyList(),

    @a_2
    @c_2("actions")
    val actions: List<NetworkAction>?= emptyList(),

    @a_2
    @c_2("attachments")
    val attachments: List<NetworkAttachment>?= emptyList(),

    @a_2
    @c_2("allowed_cloud_providers")
    val allowedCloudProviders: List<NetworkRequestAllowedCloudProvider>?= emptyList(),

    @a_2
    @c_2("visible_sign_settings")
    var visibleSignatureSettings: NetworkVisibleSignatureSettings?= null
)

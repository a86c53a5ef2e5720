/*
 * Describes one signing request in the shape of the server's JSON, for Gson to fill by reflection
 * when parsing and to read back when serializing. Each property takes its JSON key from
 * @SerializedName, so Kotlin names can differ from the wire. For example, myRequestId reads
 * received_request_id, and documentList reads document_ids even though it holds whole
 * NetworkDocument objects. Nested objects and lists reuse the other Network transfer types, so one
 * parse builds the whole tree of documents, actions, sign ids, attachments and settings. Every
 * property except visibleSignatureSettings is a val, so the object is fixed at parse time apart
 * from that one field, which callers may reassign.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkDocumentDetails(
    @Expose
    @SerializedName("request_id")
    val requestId: String?="",

    @Expose
    @SerializedName("request_type_id")
    val requestTypeId: String?="",

    @Expose
    @SerializedName("received_request_id")
    val myRequestId: String?="",

    @Expose
    @SerializedName("action_id")
    val actionId: String?="",

    @Expose
    @SerializedName("owner_id")
    val ownerId: String?="",

    @Expose
    @SerializedName("sign_id")
    val signId: String?="",

    @Expose
    @SerializedName("folder_id")
    val folderId: String?="",

    @Expose
    @SerializedName("request_name")
    val requestName: String?="",

    @Expose
    @SerializedName("request_type_name")
    val requestTypeName: String?="",

    @Expose
    @SerializedName("requester_name")
    val requesterName: String?="",

    @Expose
    @SerializedName("owner_first_name")
    val ownerFirstName: String?="",

    @Expose
    @SerializedName("owner_last_name")
    val ownerLastName: String?="",

    @Expose
    @SerializedName("folder_name")
    val folderName: String?="None",

    @Expose
    @SerializedName("org_name")
    val orgName: String?="",

    @Expose
    @SerializedName("request_status")
    val requestStatus: String?="",

    @Expose
    @SerializedName("my_status")
    val myStatus: String?="",

    @Expose
    @SerializedName("requester_email")
    val requesterEmail: String?="",

    @Expose
    @SerializedName("owner_email")
    val ownerEmail: String?="",

    @Expose
    @SerializedName("recipient_email")
    val recipientEmail: String?="",

    @Expose
    @SerializedName("created_time")
    val createdTime: Long=0,

    @Expose
    @SerializedName("modified_time")
    val modifiedTime: Long=0,

    @Expose
    @SerializedName("requested_time")
    val requestedTime: Long=0,

    @Expose
    @SerializedName("sign_submitted_time")
    val signSubmittedTime: Long=0,

    @Expose
    @SerializedName("action_time")
    val actionTime: Long=0,

    @Expose
    @SerializedName("action_type")
    val actionType: String?="",

    @Expose
    @SerializedName("verification_type")
    val verificationType: String?="",

    @Expose
    @SerializedName("ishost")
    val isHost: Boolean=false,

    @Expose
    @SerializedName("self_sign")
    val isSelfSign: Boolean=false,

    @Expose
    @SerializedName("in_process")
    val isInProcess: Boolean=false,

    @Expose
    @SerializedName("is_expired")
    val isExpired: Boolean=false,

    @Expose
    @SerializedName("is_expiring")
    val isExpiring: Boolean=false,

    @Expose
    @SerializedName("is_deleted")
    val isDeleted: Boolean=false,

    @Expose
    @SerializedName("is_sequential")
    val isSequential: Boolean=false,

    @Expose
    @SerializedName("verify_recipient")
    val verifyRecipient: Boolean=false,

    @Expose
    @SerializedName("is_blocked")
    val isBlocked: Boolean=false,

    @Expose
    @SerializedName("email_reminders")
    val emailReminders: Boolean=false,

    @Expose
    @SerializedName("same_user")
    val isSameUser: Boolean=false,

    @Expose
    @SerializedName("manual_signing_allowed")
    val isManualSigningAllowed: Boolean=false,

    @Expose
    @SerializedName("recipient_phonenumber")
    val recipientPhoneNumber: String?="",

    @Expose
    @SerializedName("private_notes")
    val privateNotes: String?="",

    @Expose
    @SerializedName("notes")
    val notes: String?="",

    @Expose
    @SerializedName("description")
    val description: String?="",

    @Expose
    @SerializedName("decline_reason")
    val declineReason: String?="",

    @Expose
    @SerializedName("expiration_days")
    val expirationDays: Int=0,

    @Expose
    @SerializedName("expire_by")
    val expireBy: Long=0,

    @Expose
    @SerializedName("reminder_period")
    val reminderPeriod: Int=0,

    @Expose
    @SerializedName("validity")
    val validity: Long=0,

    @Expose
    @SerializedName("sign_percentage")
    val signPercentage: Double=0.0,

    @Expose
    @SerializedName("attachment_size")
    val attachmentSize: Long=0,

    @Expose
    @SerializedName("documents")
    val documents: NetworkDocument?=null,

    @Expose
    @SerializedName("signer_settings")
    val signerSetting: NetworkSignerSetting?=null,

    @Expose
    @SerializedName("document_ids")
    val documentList: List<NetworkDocument>?= emptyList(),

    @SerializedName("document_fields")
    val documentFields: List<NetworkAction> = emptyList(),

    @Expose
    @SerializedName("sign_ids")
    val signIdList: List<NetworkSignId>?= emptyList(),

    @Expose
    @SerializedName("actions")
    val actions: List<NetworkAction>?= emptyList(),

    @Expose
    @SerializedName("attachments")
    val attachments: List<NetworkAttachment>?= emptyList(),

    @Expose
    @SerializedName("allowed_cloud_providers")
    val allowedCloudProviders: List<NetworkRequestAllowedCloudProvider>?= emptyList(),

    @Expose
    @SerializedName("visible_sign_settings")
    var visibleSignatureSettings: NetworkVisibleSignatureSettings?= null
)

/*
 * Holds one recipient action of a signing request as it travels as JSON, mapping each snake_case
 * key to a Kotlin property through Gson's SerializedName. Together its properties cover who the
 * recipient is and how to reach them, where they stand in the signing order, their status flags
 * and verification settings, in-person and host details, and nested data for fields, manual
 * signing and resume signing. The class has no methods or logic of its own; callers read it after
 * Gson parses a response, or build it with named arguments before Gson writes it out.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkResumeSigning

/**
 * Keep stops code shrinking from removing or renaming the properties, which Gson finds by
 * reflection. Each property has Expose, so a Gson set to skip unexposed fields still reads and
 * writes all of them. Only signingOrder and privateNotes lack defaults, so Kotlin gives the class
 * no no-arg constructor. Gson then builds it without running any constructor, and a key missing
 * from the JSON leaves its JVM default rather than the Kotlin one: null for strings and for
 * fields, false for flags, 0 for signingOrder.
 */
@Keep
data class NetworkAction(
    @Expose
    @SerializedName("verify_recipient")
    val verifyRecipient: Boolean = false,
    @Expose
    @SerializedName("action_type")
    val actionType: String? = null,
    @Expose
    @SerializedName("recipient_email")
    val recipientEmail: String? = null,
    @Expose
    @SerializedName("request_status")
    val requestStatus: String? = null,
    @Expose
    @SerializedName("send_completed_document")
    val sendCompletedDocument: Boolean = false,
    @Expose
    @SerializedName("allow_signing")
    val allowSigning: Boolean = false,
    @Expose
    @SerializedName("recipient_phonenumber")
    val recipientPhoneNumber: String? = null,
    @Expose
    @SerializedName("is_bulk")
    val isBulk: Boolean = false,
    @Expose
    @SerializedName("action_id")
    val actionId: String? = null,
    @Expose
    @SerializedName("request_id")
    val requestId: String? = null,
    @Expose
    @SerializedName("is_blocked")
    val isBlocked: Boolean = false,
    @Expose
    @SerializedName("is_revoked")
    val isRevoked: Boolean = false,
    @Expose
    @SerializedName("is_embedded")
    val isEmbedded: Boolean = false,
    @Expose
    @SerializedName("signing_order")
    val signingOrder: Int,
    @Expose
    @SerializedName("recipient_name")
    val recipientName: String? = null,
    @Expose
    @SerializedName("action_status")
    val actionStatus: String? = null,
    @Expose
    @SerializedName("recipient_countrycode")
    val recipientCountryCode: String? = null,
    @Expose
    @SerializedName("recipient_countrycode_iso")
    val recipientCountryCodeISO: String? = null,
    @Expose
    @SerializedName("private_notes")
    val privateNotes: String?,
    @Expose
    @SerializedName("private_message")
    val privateMessage: String? = null,
    @Expose
    @SerializedName("verification_type")
    val verificationType: String? = null,
    @Expose
    @SerializedName("verification_code")
    val verificationCode: String? = null,
    @Expose
    @SerializedName("in_person_name")
    val inPersonName: String? = null,
    @Expose
    @SerializedName("in_person_email")
    val inPersonEmail: String? = null,
    @Expose
    @SerializedName("ishost")
    val isHost: Boolean = false,
    @Expose
    @SerializedName("role")
    val role: String? = null,
    @Expose
    @SerializedName("reset_failed_attempts")
    val resetFailedAttempts: Boolean = false,
    @Expose
    @SerializedName("has_payment")
    val hasPayment: Boolean = false,
    @Expose
    @SerializedName("fields")
    val fields: List<NetworkField>? = emptyList(),
    @Expose
    @SerializedName("manual_signing")
    val manualSign: NetworkManualSign? = null,
    @Expose
    @SerializedName("owner_first_name")
    val ownerFirstName: String? = null,
    @Expose
    @SerializedName("cloud_provider_name")
    val cloudProviderName: String? = null,
    @Expose
    @SerializedName("cloud_provider_id")
    val cloudProviderId: String? = null,
    @Expose
    @SerializedName("resume_signing")
    val resumeSigning: NetworkResumeSigning? = null,
    @Expose
    @SerializedName("delivery_mode")
    val deliveryMode: String? = null,
    @Expose
    @SerializedName("language")
    val language: String? = null,
    @Expose
    @SerializedName("is_agreed")
    val isAgreed: Boolean = false
)

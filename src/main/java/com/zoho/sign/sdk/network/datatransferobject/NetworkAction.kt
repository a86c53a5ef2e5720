package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkResumeSigning

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its members during shrinking.
 * Only signingOrder and privateNotes have no default, so every constructor call must pass both;
 * privateNotes may still be null. Every other flag defaults to false and every other value to
 * null. The fields list defaults to empty but is nullable, so readers must handle both null and
 * empty. As a data class, equality, hashCode and copy cover all these properties.
 */
@Keep
data class NetworkAction(
    @a_2
    @c_2("verify_recipient")
    val verifyRecipient: Boolean = false,
    @a_2
    @c_2("action_type")
    val actionType: String? = null,
    @a_2
    @c_2("recipient_email")
    val recipientEmail: String? = null,
    @a_2
    @c_2("request_status")
    val requestStatus: String? = null,
    @a_2
    @c_2("send_completed_document")
    val sendCompletedDocument: Boolean = false,
    @a_2
    @c_2("allow_signing")
    val allowSigning: Boolean = false,
    @a_2
    @c_2("recipient_phonenumber")
    val recipientPhoneNumber: String? = null,
    @a_2
    @c_2("is_bulk")
    val isBulk: Boolean = false,
    @a_2
    @c_2("action_id")
    val actionId: String? = null,
    @a_2
    @c_2("request_id")
    val requestId: String? = null,
    @a_2
    @c_2("is_blocked")
    val isBlocked: Boolean = false,
    @a_2
    @c_2("is_revoked")
    val isRevoked: Boolean = false,
    @a_2
    @c_2("is_embedded")
    val isEmbedded: Boolean = false,
    @a_2
    @c_2("signing_order")
    val signingOrder: Int,
    @a_2
    @c_2("recipient_name")
    val recipientName: String? = null,
    @a_2
    @c_2("action_status")
    val actionStatus: String? = null,
    @a_2
    @c_2("recipient_countrycode")
    val recipientCountryCode: String? = null,
    @a_2
    @c_2("recipient_countrycode_iso")
    val recipientCountryCodeISO: String? = null,
    @a_2
    @c_2("private_notes")
    val privateNotes: String?,
    @a_2
    @c_2("private_message")
    val privateMessage: String? = null,
    @a_2
    @c_2("verification_type")
    val verificationType: String? = null,
    @a_2
    @c_2("verification_code")
    val verificationCode: String? = null,
    @a_2
    @c_2("in_person_name")
    val inPersonName: String? = null,
    @a_2
    @c_2("in_person_email")
    val inPersonEmail: String? = null,
    @a_2
    @c_2("ishost")
    val isHost: Boolean = false,
    @a_2
    @c_2("role")
    val role: String? = null,
    @a_2
    @c_2("reset_failed_attempts")
    val resetFailedAttempts: Boolean = false,
    @a_2
    @c_2("has_payment")
    val hasPayment: Boolean = false,
    @a_2
    @c_2("fields")
    val fields: List<NetworkField>? = emptyList(),
    @a_2
    @c_2("manual_signing")
    val manualSign: NetworkManualSign? = null,
    @a_2
    @c_2("owner_first_name")
    val ownerFirstName: String? = null,
    @a_2
    @c_2("cloud_provider_name")
    val cloudProviderName: String? = null,
    @a_2
    @c_2("cloud_provider_id")
    val cloudProviderId: String? = null,
    @a_2
    @c_2("resume_signing")
    val resumeSigning: NetworkResumeSigning? = null,
    @a_2
    @c_2("delivery_mode")
    val deliveryMode: String? = null,
    @a_2
    @c_2("language")
    val language: String? = null,
    @a_2
    @c_2("is_agreed")
    val isAgreed: Boolean = false
)

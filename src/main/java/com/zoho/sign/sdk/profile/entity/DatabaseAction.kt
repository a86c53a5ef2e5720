/*
 * Holds one recipient action within a signing request as a single value object: who the recipient
 * is, how they are verified and notified, the action and request status, in-person signing
 * details, the attached fields and any manual signature. Every property except signingOrder has a
 * default, so a caller can build an instance from partial data by supplying only signingOrder and
 * the values it knows.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseManualSign

/**
 * Keep stops code shrinking from removing or renaming this class and its members. The
 * paymentDetails property is declared var, so it can be reassigned after construction, while all
 * other properties are fixed.
 */
@Keep
data class DatabaseAction(

    val verifyRecipient: Boolean = false,
    val actionType: String? = null,
    val recipientEmail: String? = null,
    val requestStatus: String? = null,
    val sendCompletedDocument: Boolean = false,
    val allowSigning: Boolean = false,
    val recipientPhoneNumber: String? = null,
    val isBulk: Boolean = false,

    val actionId: String? = null,
    val requestId: String? = null,

    val isBlocked: Boolean = false,
    val isRevoked: Boolean = false,
    val isEmbedded: Boolean = false,
    val signingOrder: Int,
    val recipientName: String? = null,
    val actionStatus: String? = null,
    val recipientCountryCode: String? = null,
    val recipientCountryCodeISO: String? = null,
    val privateNotes: String? = null,
    val privateMessage: String? = null,
    val verificationType: String? = null,
    val verificationCode: String? = null,
    val inPersonName: String? = null,
    val inPersonEmail: String? = null,
    val isHost: Boolean = false,
    val role: String? = null,
    val fields: List<DatabaseField> = emptyList(),
    val manualSign: DatabaseManualSign? = null,

    val deliveryMode: String? = null,
    val language: String = "en",

    val isAgreed: Boolean = false,
    val hasPayment: Boolean = false,

    val ownerFirstName: String? = null,
    val cloudProviderName: String? = null,
    val cloudProviderId: String? = null,

    var paymentDetails:DatabasePaymentDetails? = null,
    val resetFailedAttempts: Boolean = false
)

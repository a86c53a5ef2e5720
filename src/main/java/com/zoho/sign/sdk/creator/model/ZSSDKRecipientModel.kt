/*
 * Holds one recipient's settings as a mutable data class: identity, contact details, verification,
 * signing order, status flags and an optional nested manual-signing model. Every property defaults
 * to null, false or 0, so an instance can be created empty and filled in later.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members; the generated
 * equals and copy cover every constructor property, including manualSigning.
 */
@Keep
data class ZSSDKRecipientModel(
    var isHost: Boolean = false,
    var role: String? = null,
    var verifyRecipient: Boolean = false,
    var verificationType: String? = null,
    var verificationCode: String? = null,
    var privateMessage: String? = null,
    var isBulk: Boolean = false,
    var actionId: String? = null,
    var requestId: String? = null,
    var requestStatus: String? = null,
    var isBlocked: Boolean = false,
    var actionType: String? = null,
    var privateNotes: String? = null,
    var recipientEmail: String? = null,
    var signingOrder: Int = 0,
    var recipientName: String? = null,
    var allowSigning: Boolean = false,
    var actionStatus: String? = null,
    var recipientPhoneNumber: String? = null,
    var recipientCountryCode: String? = null,
    var recipientCountryCodeISO: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var isRevoked: Boolean = false,
    var resetFailedAttempts: Boolean = false,
    var manualSigning: ManualSigningModel? = null,
    var language: String? = null,
    var deliveryMode: String? = null
)

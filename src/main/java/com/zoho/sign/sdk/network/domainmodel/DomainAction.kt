/*
 * Converts action records from the server into the recipient model, and defines the action record
 * with equality and hashing written out by hand. asRecipientDetailsModel reads each DomainAction
 * once and builds one RecipientDetails from some of its fields. Along the way it turns the raw
 * verification-type, action-type and delivery-mode strings into typed values.
 * sendCompletedDocument, isEmbedded, privateMessage, hasPayment, fields, ownerFirstName, the cloud
 * provider fields, resumeSigning, paymentDetails and isAgreed are not carried into the result.
 * equals and hashCode cover the same set of properties, so equal actions hash alike.
 */
package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.toRecipientActionType
import androidx.annotation.Keep

/**
 * Maps each action to a [RecipientDetails]; unknown verification types become
 * [VerificationType.NONE] and unknown delivery modes become [DeliveryModeType.EMAIL].
 */
fun List<DomainAction>.asRecipientDetailsModel(): List<RecipientDetails> {
    // map keeps size and order, so an empty list yields an empty list and the nth action becomes
    // the nth recipient. The constructor arguments below are positional, so reordering them here
    // or in RecipientDetails can silently swap values of the same type, such as the many String
    // fields.
    return map { action ->
        RecipientDetails(
            action.isHost,
            action.role,
            action.verifyRecipient,
            DomainVerificationType(
                when (action.verificationType.getOrDefault("")) {
                    // The string is matched against each type's type value by case-sensitive
                    // equality, in the order listed, so a value that differs only in letter case
                    // falls to the else branch.
                    VerificationType.EMAIL.type -> VerificationType.EMAIL
                    VerificationType.SMS.type -> VerificationType.SMS
                    VerificationType.OFFLINE.type -> VerificationType.OFFLINE
                    VerificationType.KBA.type -> VerificationType.KBA
                    else -> VerificationType.NONE
                },
                action.verificationCode.getOrDefault("")
            ),
            action.isBulk,
            action.actionId,
            action.requestId,
            action.requestStatus,
            action.isBlocked,
            action.actionType.getOrDefault("").toRecipientActionType(),
            action.privateNotes,
            action.recipientEmail,
            action.signingOrder,
            action.recipientName,
            action.allowSigning,
            action.actionStatus,
            action.recipientPhoneNumber,
            action.recipientCountryCode,
            action.recipientCountryCodeISO,
            action.inPersonName,
            action.inPersonEmail,
            action.isRevoked,
            action.resetFailedAttempts,
            action.manualSigning,
            action.language,
            if (action.deliveryMode.getOrDefault("") == DeliveryModeType.EMAIL_SMS.modeType) {
                // Only an exact, case-sensitive match with EMAIL_SMS.modeType selects EMAIL_SMS;
                // any other string, whichever mode it names, lands on EMAIL below.
                DeliveryModeType.EMAIL_SMS
            } else {
                DeliveryModeType.EMAIL
            }
        )
    }
}

/**
 * signingOrder is the only constructor parameter without a default, so every instance must supply
 * it; the rest fall back to empty strings, false, null, an empty list, or "en" for language.
 * paymentDetails and isAgreed are the only mutable properties, and paymentDetails takes part in
 * hashCode, so reassigning it changes the hash of the instance.
 */
@Keep
data class DomainAction(
    val verifyRecipient: Boolean = false,
    val actionType: String = "",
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
    val recipientName: String = "",
    val actionStatus: String = "",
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
    val hasPayment: Boolean = false,
    val fields: List<DomainField> = emptyList(),
    val manualSigning: DomainManualSigning? = null,
    val ownerFirstName: String? = null,
    val cloudProviderName: String? = null,
    val cloudProviderId: String? = null,
    val resumeSigning: DomainResumeSigning? = null,
    val deliveryMode: String? = null,
    val language: String = "en",
    var paymentDetails: DomainPaymentDetails? = null,
    val resetFailedAttempts: Boolean = false,
    var isAgreed: Boolean = false
) {

    // isAgreed is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing any property.
        if (this === other) return true
        // Rejects null and any object of another runtime class before the cast below.
        if (javaClass != other?.javaClass) return false
        other as DomainAction
        if (verifyRecipient != other.verifyRecipient) return false
        if (actionType != other.actionType) return false
        if (recipientEmail != other.recipientEmail) return false
        if (requestStatus != other.requestStatus) return false
        if (sendCompletedDocument != other.sendCompletedDocument) return false
        if (allowSigning != other.allowSigning) return false
        if (recipientPhoneNumber != other.recipientPhoneNumber) return false
        if (isBulk != other.isBulk) return false
        if (actionId != other.actionId) return false
        if (requestId != other.requestId) return false
        if (isBlocked != other.isBlocked) return false
        if (isRevoked != other.isRevoked) return false
        if (isEmbedded != other.isEmbedded) return false
        if (signingOrder != other.signingOrder) return false
        if (recipientName != other.recipientName) return false
        if (actionStatus != other.actionStatus) return false
        if (recipientCountryCode != other.recipientCountryCode) return false
        if (recipientCountryCodeISO != other.recipientCountryCodeISO) return false
        if (privateNotes != other.privateNotes) return false
        if (privateMessage != other.privateMessage) return false
        if (verificationType != other.verificationType) return false
        if (verificationCode != other.verificationCode) return false
        if (inPersonName != other.inPersonName) return false
        if (inPersonEmail != other.inPersonEmail) return false
        if (isHost != other.isHost) return false
        if (role != other.role) return false
        if (hasPayment != other.hasPayment) return false
        // Lists compare element by element in order, so the same fields in a different order make
        // two actions unequal.
        if (fields != other.fields) return false
        if (manualSigning != other.manualSigning) return false
        if (ownerFirstName != other.ownerFirstName) return false
        if (cloudProviderName != other.cloudProviderName) return false
        if (cloudProviderId != other.cloudProviderId) return false
        if (resumeSigning != other.resumeSigning) return false
        if (deliveryMode != other.deliveryMode) return false
        if (language != other.language) return false
        if (paymentDetails != other.paymentDetails) return false
        // Each property compared here is also mixed into hashCode, so a property added to one must
        // be added to the other, or equal actions could hash differently.
        return resetFailedAttempts == other.resetFailedAttempts
    }

    override fun hashCode(): Int {
        // The hash starts from this Boolean's hash, then each step multiplies by 31 and adds the
        // next property's hash, wrapping on Int overflow; null properties add 0. For example,
        // verifyRecipient false gives Boolean's 1237, and an empty actionType adds 0, giving 31 *
        // 1237 = 38347 after the second step.
        var result = verifyRecipient.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + (recipientEmail?.hashCode() ?: 0)
        result = 31 * result + (requestStatus?.hashCode() ?: 0)
        result = 31 * result + sendCompletedDocument.hashCode()
        result = 31 * result + allowSigning.hashCode()
        result = 31 * result + (recipientPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + isBulk.hashCode()
        result = 31 * result + (actionId?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isRevoked.hashCode()
        result = 31 * result + isEmbedded.hashCode()
        // The Int order is added as its own value, which is the same as its hashCode.
        result = 31 * result + signingOrder
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + actionStatus.hashCode()
        result = 31 * result + (recipientCountryCode?.hashCode() ?: 0)
        result = 31 * result + (recipientCountryCodeISO?.hashCode() ?: 0)
        result = 31 * result + (privateNotes?.hashCode() ?: 0)
        result = 31 * result + (privateMessage?.hashCode() ?: 0)
        result = 31 * result + (verificationType?.hashCode() ?: 0)
        result = 31 * result + (verificationCode?.hashCode() ?: 0)
        result = 31 * result + (inPersonName?.hashCode() ?: 0)
        result = 31 * result + (inPersonEmail?.hashCode() ?: 0)
        result = 31 * result + isHost.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + hasPayment.hashCode()
        result = 31 * result + fields.hashCode()
        result = 31 * result + (manualSigning?.hashCode() ?: 0)
        result = 31 * result + (ownerFirstName?.hashCode() ?: 0)
        result = 31 * result + (cloudProviderName?.hashCode() ?: 0)
        result = 31 * result + (cloudProviderId?.hashCode() ?: 0)
        result = 31 * result + (resumeSigning?.hashCode() ?: 0)
        result = 31 * result + (deliveryMode?.hashCode() ?: 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + (paymentDetails?.hashCode() ?: 0)
        result = 31 * result + resetFailedAttempts.hashCode()
        return result
    }
}

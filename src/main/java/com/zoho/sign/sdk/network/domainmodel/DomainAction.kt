package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getRecipientActionType

/**
 * Maps each action to a [RecipientDetails]; unknown verification types become
 * [VerificationType.NONE] and unknown delivery modes become [DeliveryModeType.EMAIL].
 */
fun List<DomainAction>.asRecipientDetailsModel(): List<RecipientDetails> {
    // Output keeps the input order, one entry per action. Arguments are positional, so their order
    // must follow the RecipientDetails constructor; a swap between same-typed fields would still
    // compile.
    return map { action ->
        RecipientDetails(
            action.isHost,
            action.role,
            action.verifyRecipient,
            DomainVerificationType(
                when (action.verificationType.getOrDefault("")) {
                    // Matching is exact string equality against each type's own value, so a value
                    // differing only in case or spelling falls through to NONE.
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
            getRecipientActionType(action.actionType.getOrDefault("")),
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
                // Only an exact match of EMAIL_SMS's modeType selects it; every other value
                // becomes EMAIL.
                DeliveryModeType.EMAIL_SMS
            } else {
                DeliveryModeType.EMAIL
            }
        )
    }
}

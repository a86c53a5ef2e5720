/*
 * Builds the domain model from the verification-type response by copying each property of the
 * nested actions object into DomainActionVerificationType, in order.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainActionVerificationType
import com.zoho.sign.sdk.network.domainmodel.DomainActionVerificationTypeDocumentId

/**
 * Convert Network results to Domain objects
 */
fun NetworkActionsVerificationTypeResponse.asDomainModel(): DomainActionVerificationType {
    // Inside with(actions) the bare names refer to the actions object's properties. Arguments are
    // passed by position, so their order must match the DomainActionVerificationType constructor
    // exactly.
    return with(actions) {
        DomainActionVerificationType(
            requestStatus,verifyRecipient,notes,recipientCountryCodeIso,privateNotes,description,requestName,actionTime,
            actionId,signSubmittedTime,ownerFirstName,orgName,cfrEnabledRequest,expireBy,actionStatus,recipientCountryCode,ownerEmail,
            isHost,emailReminders,createdTime,if (documentIds.isEmpty()) emptyList() else {
                // Each network document id becomes a DomainActionVerificationTypeDocumentId with
                // the same six values in the same order, and an empty list stays empty.
                documentIds.map { DomainActionVerificationTypeDocumentId(it.imageString,it.documentName,it.documentSize,it.documentOrder,it.totalPages,it.documentId) }
            },isZohoUser,sameUser,recipientEmail,verificationType,isDocCorrected,recipientPhoneNumber,userLoggedIn,isBlocked,
            isRevoked,zsUser,orgId,isEmbedded,mobileWebSigningAllowed,recipientName,requestId,ownerLastName,inPersonName,
            inPersonEmail
        )
    }
}

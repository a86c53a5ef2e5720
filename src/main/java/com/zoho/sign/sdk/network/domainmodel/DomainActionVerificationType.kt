/*
 * Holds one record of request, action, owner and recipient values as a plain data class with no
 * behaviour, so callers read and write its properties directly.
 */
package com.zoho.sign.sdk.network.domainmodel

/**
 * Every property defaults to null except documentIds, which defaults to an empty list, so an
 * instance built with no arguments is valid and callers must null-check the rest. The two
 * in-person properties are val and fixed at construction. The others can be reassigned. Equality
 * and copy use all constructor properties.
 */
data class DomainActionVerificationType(
    var requestStatus: String? = null,
    var verifyRecipient: Boolean? = null,
    var notes: String? = null,
    var recipientCountryCodeIso: String? = null,
    var privateNotes: String? = null,
    var description: String? = null,
    var requestName: String? = null,
    var actionTime: Long? = null,
    var actionId: String? = null,
    var signSubmittedTime: Long? = null,
    var ownerFirstName: String? = null,
    var orgName: String? = null,
    var cfrEnabledRequest: Boolean? = null,
    var expireBy: Long? = null,
    var actionStatus: String? = null,
    var recipientCountryCode: String? = null,
    var ownerEmail: String? = null,
    var isHost: Boolean? = null,
    var emailReminders: Boolean? = null,
    var createdTime: Long? = null,
    var documentIds: List<DomainActionVerificationTypeDocumentId> = listOf(),
    var isZohoUser: Boolean? = null,
    var sameUser: Boolean? = null,
    var recipientEmail: String? = null,
    var verificationType: String? = null,
    var isDocCorrected: Boolean? = null,
    var recipientPhoneNumber: String? = null,
    var userLoggedIn: Boolean? = null,
    var isBlocked: Boolean? = null,
    var isRevoked: Boolean? = null,
    var zsUser: Boolean? = null,
    var orgId: String? = null,
    var isEmbedded: Boolean? = null,
    var mobileWebSigningAllowed: Boolean? = null,
    var recipientName: String? = null,
    var requestId: String? = null,
    var ownerLastName: String? = null,
    val inPersonName: String? = null,
    val inPersonEmail: String? = null,
)

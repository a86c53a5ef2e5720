package com.zoho.sign.sdk.network.domainmodel

/**
 * Document information for action verification type documentId
 */
data class DomainActionVerificationTypeDocumentId(
    var imageString: String? = null,
    var documentName: String? = null,
    var documentSize: String? = null,
    var documentOrder: String? = null,
    var totalPages: String? = null,
    var documentId: String? = null
)

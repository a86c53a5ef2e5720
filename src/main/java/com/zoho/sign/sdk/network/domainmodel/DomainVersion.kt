/*
 * Holds one version's id, number, optional creator details, creation time and its documents, empty
 * by default.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainVersion(
    var versionId: String,
    var versionNo: Int,
    var creatorName: String?,
    var creatorEmail: String?,
    var createdTime: Long,
    var documentList: List<DomainDocument> = emptyList()
)

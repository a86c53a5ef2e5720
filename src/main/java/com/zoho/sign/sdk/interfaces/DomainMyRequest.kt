/*
 * Holds one sign request with its documents as plain mutable fields; every field defaults to an
 * empty string, zero, false or an empty list, except the two offline fields, which stay null until
 * set.
 */
package com.zoho.sign.sdk.interfaces

import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainSignId

@Keep
data class DomainMyRequest(
    var isHost: Boolean = false,
    var requestStatus: String = "",
    var actionType: String = "",
    var signId: String = "",
    var signIds: List<DomainSignId> = emptyList(),
    var myStatus: String = "",
    var myRequestId: String = "",
    var requesterEmail: String = "",
    var requestName: String = "",
    var requestedTime: Long = 0L,
    var actionTime: Long = 0L,
    var isExpired: Boolean = false,
    var requestTypeName: String = "",
    var orgName: String = "",
    var expireBy: Long = 0L,
    var requesterName: String = "",
    var isExpiring: Boolean = false,
    var notes: String = "",
    var privateNotes: String = "",
    var offlineStatus: String? = null,
    var offlineSignedTime: Long? = null,
    var myDocuments: List<DomainMyRequestDocument> = emptyList(),
)

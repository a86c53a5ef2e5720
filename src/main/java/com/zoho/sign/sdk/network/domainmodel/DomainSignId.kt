/*
 * Holds one signer's identity, in-person contact, host status and notes, all optional and null by
 * default.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSignId(
    var signId: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var myHostSignStatus: String? = null,
    var myRequestHostId: String? = null,
    var privateNotes: String? = null,
)

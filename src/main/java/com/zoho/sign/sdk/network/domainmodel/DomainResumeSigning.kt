/*
 * Resume-signing result; data defaults to null, and cloudProviderId and code to -1.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainResumeSigning(
    var data: DomainResumeSigningData? = null,
    var cloudProviderId: Int = -1,
    var code: Int = -1,
    var status: String = ""
)

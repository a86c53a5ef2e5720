/*
 * Payload held in DomainResumeSigning.data: a nullable transaction reference and redirect URL.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainResumeSigningData(
    var transactionRef: String? = null,
    var redirectUrl: String? = null
)

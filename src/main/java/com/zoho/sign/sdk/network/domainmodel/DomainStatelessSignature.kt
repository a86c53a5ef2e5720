/*
 * Carries a statelessAuth value, which defaults to an empty string rather than null.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainStatelessSignature(
    var statelessAuth: String? = ""
)

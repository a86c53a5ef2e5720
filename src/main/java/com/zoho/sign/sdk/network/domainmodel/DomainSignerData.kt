/*
 * Pairs a signer's initial and signature values, both optional and null by default.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSignerData(
    var initial: String? = null,
    var signature: String? = null,
)

/*
 * Carries a nullable hosted page id and payment URL, both null by default.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainInitiatePayment(
    var hostedPageId: String? = null,
    var paymentUrl:String? = null
)

/*
 * Carries one optional OTP transaction identifier, which stays null until a value is assigned.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainUanatacaOrInfocertOTP(
    var transactionId: String? = null
)

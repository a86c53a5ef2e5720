/*
 * Carries four string values: a transaction reference, a redirect URL, a payload and an OTP, each
 * empty by default and mutable after construction.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainEmudhraData(
    var transactionReference: String = "",
    var redirectUrl: String = "",
    var payload: String = "",
    var otp: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainEmudhraData) return false

        if (transactionReference != other.transactionReference) return false
        if (redirectUrl != other.redirectUrl) return false
        if (payload != other.payload) return false
        if (otp != other.otp) return false

        return true
    }

    /**
     * Combines the four strings in declaration order with the 31 multiplier, covering the same
     * properties equals compares, so equal instances always hash equal.
     */
    override fun hashCode(): Int {
        var result = transactionReference.hashCode()
        result = 31 * result + redirectUrl.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + otp.hashCode()
        return result
    }
}

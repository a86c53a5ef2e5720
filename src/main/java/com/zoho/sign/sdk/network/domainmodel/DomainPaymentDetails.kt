/*
 * Holds a payment's status, amount and gateway transaction ID as strings, and compares instances
 * by those three values, so equal payments match in sets and maps.
 */
package com.zoho.sign.sdk.network.domainmodel

class DomainPaymentDetails (
    val paymentStatus: String,
    val paymentAmount: String,
    val gatewayTransactionId: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class check means a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as DomainPaymentDetails

        if (paymentStatus != other.paymentStatus) return false
        if (paymentAmount != other.paymentAmount) return false
        return gatewayTransactionId == other.gatewayTransactionId
    }

    override fun hashCode(): Int {
        var result = paymentStatus.hashCode()
        result = 31 * result + paymentAmount.hashCode()
        result = 31 * result + gatewayTransactionId.hashCode()
        return result
    }
}

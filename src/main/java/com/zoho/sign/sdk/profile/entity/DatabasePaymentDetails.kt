/*
 * Holds one payment's status, amount and gateway transaction ID, all as required strings.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabasePaymentDetails(
    val paymentStatus: String,
    val paymentAmount: String,
    val gatewayTransactionId: String
)

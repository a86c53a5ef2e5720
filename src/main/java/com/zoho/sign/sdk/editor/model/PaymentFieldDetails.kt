/*
 * Describes a payment field's amount, default value and paid state.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class PaymentFieldDetails(
    var hasPayment: Boolean = false,
    var isPaid: Boolean = false,
    var fieldId: String = "",
    var defaultValue: String = "",
    var amount: Double = 0.0
) {
    /**
     * Alias for isPaid. The setter is renamed on the JVM because isPaid already generates setPaid.
     */
    var paid: Boolean
        get() = isPaid
        @JvmName("setPaidFlag")
        set(paid) {
            isPaid = paid
        }
}

/*
 * Describes one validation rule by its type, regex and error message. Each is nullable and
 * defaults to empty.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainValidation(
    var validationType:String? = "",
    var validationRegex:String? = "",
    var validationErrorMessage:String? = ""
) {
    /**
     * Equal only when the other object has exactly this runtime class and all three fields match.
     * hashCode stays the generated one over the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DomainValidation

        if (validationType != other.validationType) return false
        if (validationRegex != other.validationRegex) return false
        return validationErrorMessage == other.validationErrorMessage
    }
}

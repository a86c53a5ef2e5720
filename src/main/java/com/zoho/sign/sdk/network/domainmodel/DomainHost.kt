/*
 * Holds two mutable host flags, and both default to false.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainHost(
    var isValidHost: Boolean = false,
    var isActive: Boolean = false
)

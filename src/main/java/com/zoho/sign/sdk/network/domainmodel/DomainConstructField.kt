/*
 * Holds nullable signature and initial strings, and both must be passed because neither has a
 * default.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainConstructField(
    val signature: String?,
    val initial: String?

)

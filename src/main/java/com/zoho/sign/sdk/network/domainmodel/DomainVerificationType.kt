/*
 * Pairs a verification type with an offline code that defaults to empty.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.VerificationType

@Keep
data class DomainVerificationType(
    val type: VerificationType,
    var offlineCode : String = ""
)

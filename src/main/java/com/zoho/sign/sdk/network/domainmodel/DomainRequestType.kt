/*
 * Mutable type name, description and id; only the id is non-null.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestType(
    var typeDescription: String? = null,
    var typeName: String? = null,
    var typeId: String = ""
)

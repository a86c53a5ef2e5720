/*
 * Immutable organization record joining names, a URL, a Long zoid and its Currency.
 */
package com.zoho.common.model.orginfo

import androidx.annotation.Keep

@Keep
data class Organizationinfo(
    val apiName: String,
    val currency: Currency,
    val name: String,
    val orgURL: String,
    val zoid: Long
)

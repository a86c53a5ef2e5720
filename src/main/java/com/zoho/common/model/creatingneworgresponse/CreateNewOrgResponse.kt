/*
 * Immutable holder for a type string, a domain and an integer status.
 */
package com.zoho.common.model.creatingneworgresponse

import androidx.annotation.Keep

@Keep
data class CreateNewOrgResponse(
    val Type: String,
    val domain: String,
    val zohosignOrgStatus: Int
)

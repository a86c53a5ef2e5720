/*
 * Wraps a list of Orguser records in a single response object.
 */
package com.zoho.contract.model.filter.ownedbydata

import androidx.annotation.Keep

@Keep
data class FilterOwnedByResponse(
    val orgusers: List<Orguser>
)

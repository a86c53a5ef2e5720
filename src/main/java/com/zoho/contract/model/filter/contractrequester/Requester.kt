/*
 * One requester in the list, holding only its display name.
 */
package com.zoho.contract.model.filter.contractrequester

import androidx.annotation.Keep

@Keep
data class Requester(
    val displayName: String
)

/*
 * Top-level wrapper holding the list of contract types as one value.
 */
package com.zoho.contract.model.filter.contracttypesdata

import androidx.annotation.Keep

@Keep
data class ContractTypesFilterResponse(
    val contracttypes: List<Contracttype>
)

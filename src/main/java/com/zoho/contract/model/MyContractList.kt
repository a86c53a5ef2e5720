/*
 * Wraps a non-null list of Allcontract values in a single object.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class MyContractList(
    val contracts: List<Allcontract>
)

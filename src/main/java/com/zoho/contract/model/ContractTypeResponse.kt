/*
 * Immutable record of a contract type: apiName, name and an integer signPaper code.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class ContractTypeResponse(
        val apiName: String,
        val name: String,
        val signPaper: Int
)

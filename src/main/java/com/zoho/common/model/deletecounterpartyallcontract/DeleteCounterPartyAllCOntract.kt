/*
 * Wraps the list of contracts as the top-level result object.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class DeleteCounterPartyAllCOntract(
    val contracts: List<Contract>
)

/*
 * Wraps a list of Contract values; @Keep protects it from shrinker renaming or removal.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep
import com.zoho.common.model.deletecounterpartyallcontract.Contract

@Keep
data class DeleteCounterPartyAllCOntract(

    val contracts: List<Contract>
)

/*
 * Holds signer entries split into org, counterparty and representative lists, each empty by
 * default.
 */
package com.zoho.contract.viewmodel

import androidx.annotation.Keep

@Keep
data class MappedSigners(
    val orgSigners: List<AddOrEditSignersList> = emptyList(),
    val counterpartySigners: List<AddOrEditSignersList> = emptyList(),
    val representativeSigners: List<AddOrEditSignersList> = emptyList()
)

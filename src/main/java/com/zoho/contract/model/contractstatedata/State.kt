/*
 * Pairs a contract state's API name with its display name.
 */
package com.zoho.contract.model.contractstatedata

import androidx.annotation.Keep

@Keep
data class State(
    val stateApiName: String,
    val stateName: String
)

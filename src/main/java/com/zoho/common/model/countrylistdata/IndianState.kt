/*
 * Pairs a stateCode string with a StateName; equality compares both fields.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class IndianState(
    val stateCode: String,
    val stateName: StateName,
)

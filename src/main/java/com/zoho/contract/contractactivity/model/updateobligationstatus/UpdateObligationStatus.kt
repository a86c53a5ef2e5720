/*
 * Holds a Type string and an obligations string, both required.
 */
package com.zoho.contract.contractactivity.model.updateobligationstatus

import androidx.annotation.Keep

@Keep
data class UpdateObligationStatus(
    val Type : String,
    val obligations: String)

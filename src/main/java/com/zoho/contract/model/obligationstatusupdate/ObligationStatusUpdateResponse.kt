/*
 * Response with a type and obligations, both kept as plain strings.
 */
package com.zoho.contract.model.obligationstatusupdate

import androidx.annotation.Keep

@Keep
data class ObligationStatusUpdateResponse(
    val Type: String,
    val obligations: String,
)

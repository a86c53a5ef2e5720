/*
 * Wraps a non-null list of Action records, each carrying its own Stage.
 */
package com.zoho.contract.model.actionbuttondata.completeddraftresponse

import androidx.annotation.Keep

@Keep
data class DraftCpompletedAPIResponse(
        val action: List<Action>
)

/*
 * Records one action as an integer code, an action id and its time as text.
 */
package com.zoho.contract.model.collaboratorsdata

import androidx.annotation.Keep

@Keep
data class CollaboratorAction(
    val action: Int,
    val actionId: String,
    val actionTime: String
)

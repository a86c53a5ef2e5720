/*
 * Holds one action's name, number, required-action value, its Stage and an optional message.
 */
package com.zoho.contract.model.actionbuttondata.submitforapproval

import androidx.annotation.Keep

@Keep
data class Action(
    val action: String,
    val actionNo: Int,
    val requiredAction: Int,
    val stage: Stage,
    val message : String?
)

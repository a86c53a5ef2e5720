/*
 * Holds one timestamped action with an integer type and an optional message.
 */
package com.zoho.contract.model.signactivitycycle

import androidx.annotation.Keep

@Keep
data class Action(
    val time: String,
    val type: Int,
    val message:String?
)

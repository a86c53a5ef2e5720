/*
 * Serializable record of one action: a time string, integer type code and optional user.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Action(
    val time: String,
    val type: Int,
    val user: UserX?
):Serializable

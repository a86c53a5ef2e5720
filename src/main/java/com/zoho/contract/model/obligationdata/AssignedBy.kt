/*
 * Serializable pair of a display name and id for the assigning user.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AssignedBy(
    val displayName: String,
    val id: String
):Serializable

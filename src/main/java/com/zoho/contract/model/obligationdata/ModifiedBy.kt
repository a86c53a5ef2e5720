/*
 * Serializable pair of a display name and id for the last modifier.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModifiedBy(
    val displayName: String,
    val id: String
):Serializable

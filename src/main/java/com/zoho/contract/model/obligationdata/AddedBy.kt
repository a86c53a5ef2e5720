/*
 * Serializable pair of a display name and id for whoever added something.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddedBy(
    val displayName: String,
    val id: String
):Serializable

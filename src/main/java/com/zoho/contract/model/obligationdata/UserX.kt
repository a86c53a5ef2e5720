/*
 * Serializable, immutable pair of a display name and an id, both non-null.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserX(
    val displayName: String,
    val id: String
) : Serializable

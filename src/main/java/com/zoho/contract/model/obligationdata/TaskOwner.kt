/*
 * Serializable, immutable record of an owner's display name, email and id, all non-null.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TaskOwner(
    val displayName: String,
    val emailId: String,
    val id: String
) : Serializable

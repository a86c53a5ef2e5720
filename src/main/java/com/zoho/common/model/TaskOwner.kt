/*
 * Serializable data holder pairing an owner's display name with its id.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TaskOwner(val displayName: String,
                     val id: String)  : Serializable {

}

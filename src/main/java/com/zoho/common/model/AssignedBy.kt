/*
 * Serializable pair of display name and id, kept from code shrinking.
 */
package com.zoho.common.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AssignedBy(val displayName : String,
                      val id : String): Serializable {
}

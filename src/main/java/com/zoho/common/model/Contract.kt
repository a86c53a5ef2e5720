/*
 * Immutable contract record with owner, party and status codes, Serializable so it can be passed
 * whole.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Contract(
    val owner: Owner,
    val partyA: Int,
    val apiName: String,
    val systemStatus: Int,
    val partyB: Int,
    val name: String,
    val isActive: Int,
    val intent: Int
) : Serializable {
}

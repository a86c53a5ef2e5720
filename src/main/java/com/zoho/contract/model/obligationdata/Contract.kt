/*
 * Serializable contract summary: an owner, names, and integer party, status, activity and intent
 * codes.
 */
package com.zoho.contract.model.obligationdata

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
) : Serializable

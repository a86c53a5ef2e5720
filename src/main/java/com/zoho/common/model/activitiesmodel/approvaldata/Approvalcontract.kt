/*
 * Holds one approval contract as an immutable value, with people, the counter party and amendments
 * nested as their own types.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

/**
 * Kept by code shrinking so it is not removed or renamed; every property is non-null, and times
 * stay raw strings.
 */
@Keep
data class Approvalcontract(
    val addedBy: AddedBy,
    val addedTime:String,
    val amendments: List<Amendment>,
    val apiName: String,
    val approvalCompletedTime: String,
    val approvalRequestedTime: String,
    val counterParty: CounterParty,
    val intent: Int,
    val isActive: Int,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String,
    val nature: Int,
    val owner: Owner,
    val partyA: Int,
    val partyB: Int,
    val status: String,
    val typeCount: Int
)

/*
 * Top-level payload of two day counts and a nullable list of users, all fields optional.
 */
package com.zoho.contract.signatureFlow.model.saveSignersPayload

import androidx.annotation.Keep

@Keep
data class SaveSignersPayload(
    val daysToComplete: Int?,
    val reminderDays: Int?,
    val users: List<User>?
)

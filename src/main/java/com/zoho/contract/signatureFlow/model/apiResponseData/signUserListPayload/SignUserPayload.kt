/*
 * Bundles daysToComplete and reminderDays with a mutable User list that can still change after
 * construction.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class SignUserPayload(
    val daysToComplete: Int,
    val reminderDays: Int,
    val users: MutableList<User>
)

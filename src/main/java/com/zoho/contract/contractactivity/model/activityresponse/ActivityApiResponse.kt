/*
 * Wraps a list of contract activity entries, and @Keep preserves its names against shrinking.
 */
package com.zoho.contract.contractactivity.model.activityresponse

import androidx.annotation.Keep

@Keep
data class ActivityApiResponse(
    val contractActivities: List<ContractActivity>)

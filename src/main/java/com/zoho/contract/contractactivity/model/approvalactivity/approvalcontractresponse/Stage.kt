/*
 * Immutable stage record with an API name and a name, equal when both match.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)

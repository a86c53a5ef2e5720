/*
 * Pairs an approval workflow's API name with its display name.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep

@Keep
data class Approvalworkflow(
    val apiName: String,
    val name: String
)

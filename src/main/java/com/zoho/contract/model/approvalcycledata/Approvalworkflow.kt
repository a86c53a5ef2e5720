/*
 * Pairs an approval workflow's apiName with its name.
 */
package com.zoho.contract.model.approvalcycledata

import androidx.annotation.Keep

@Keep
data class Approvalworkflow(
    val apiName: String,
    val name: String
)

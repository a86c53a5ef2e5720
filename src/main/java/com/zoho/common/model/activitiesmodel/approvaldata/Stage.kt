/*
 * Pairs an API name with a name; neither may be null.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)

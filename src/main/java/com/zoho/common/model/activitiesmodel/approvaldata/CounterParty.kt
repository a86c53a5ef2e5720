/*
 * Pairs a name with an organization API name, both non-null.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

@Keep
data class CounterParty(
    val name: String,
    val organizationApiName: String
)

/*
 * Immutable counterparty record pairing a name with an organization API name.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

@Keep
data class CounterParty(
    val name: String,
    val organizationApiName: String
)

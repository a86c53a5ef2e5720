/*
 * Wraps a single required organization API name string for a counterparty.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class CounterParty(
    val organizationApiName: String
)

/*
 * Nested counterparty summary carrying only a nullable organization API name and name.
 */
package com.zoho.common.model.counterpartydetail

import androidx.annotation.Keep

@Keep
data class SingleCounterPartyData(
    val organizationApiName: String?,
    val name: String?,
)

/*
 * Immutable pair of a type string and an organization API name.
 */
package com.zoho.common.model.deletecounterparty

import androidx.annotation.Keep

@Keep
data class DeleteCounterPartyResponse(
    val Type: String,
    val organizationApiName: String
)

/*
 * Holds only the id of the host that a ThirdpartySigner refers to.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.fetchSignersListResponse

import androidx.annotation.Keep

@Keep
data class Host(
    val id: String
)

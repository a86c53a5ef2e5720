/*
 * Identifies a host by a required string id, used by Receiver and InterpartySigner.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class Host(
    val id: String
)

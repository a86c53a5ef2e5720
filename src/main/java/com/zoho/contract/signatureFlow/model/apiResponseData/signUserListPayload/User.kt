/*
 * Groups signers and receivers into three lists, all held as immutable, non-null properties.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class User (
    val interpartySigners: List<InterpartySigner>,
    val receivers: List<InterpartySigner>,
    val thirdpartySigners: List<InterpartySigner>
)

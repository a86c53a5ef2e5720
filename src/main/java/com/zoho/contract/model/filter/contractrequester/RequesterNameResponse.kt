package com.zoho.contract.model.filter.contractrequester

import androidx.annotation.Keep

/**
 * Answer of api/v1/requesters: the people who have requested contracts.
 */
@Keep
data class RequesterNameResponse(
    val requesters: List<Requester>
)

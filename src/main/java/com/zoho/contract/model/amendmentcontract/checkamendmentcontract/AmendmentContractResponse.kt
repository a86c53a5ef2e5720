/*
 * Wraps the list of Amendment entries carried by one response.
 */
package com.zoho.contract.model.amendmentcontract.checkamendmentcontract

import androidx.annotation.Keep

@Keep
data class AmendmentContractResponse(
    val amendments: MutableList<Amendment>
)

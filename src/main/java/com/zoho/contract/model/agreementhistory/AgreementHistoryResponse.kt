/*
 * Wraps the list of Agreement entries that make up an agreement history.
 */
package com.zoho.contract.model.agreementhistory

import androidx.annotation.Keep

@Keep
data class AgreementHistoryResponse(
    val agreements: MutableList<Agreement>
)

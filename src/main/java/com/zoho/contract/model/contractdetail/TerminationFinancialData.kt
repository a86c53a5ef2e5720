/*
 * Holds a contract termination's money figures as nullable floats, so any one may be missing.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep
data class TerminationFinancialData(
    val amountReceived: Float?,
    val balanceAmount: Float?,
    val creditDue: Float?,
    val difference: Float?,
    val finalContractAmount: Float?
)

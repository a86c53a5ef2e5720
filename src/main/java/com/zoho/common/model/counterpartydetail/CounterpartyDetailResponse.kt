/*
 * Wraps the counterparty records of a detail response in a list typed as non-nullable.
 */
package com.zoho.common.model.counterpartydetail

import androidx.annotation.Keep

@Keep
data class CounterpartyDetailResponse(
    val counterparties: List<SingleCounterpartyResponse>,
)

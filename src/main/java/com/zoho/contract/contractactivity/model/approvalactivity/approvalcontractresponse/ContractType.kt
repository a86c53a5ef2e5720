/*
 * Immutable contract-type record: two name strings and two integer fields, compared by value.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

/**
 * Keep stops R8 or ProGuard from removing or renaming this class.
 */
@Keep
data class ContractType(
    val apiName: String,
    val name: String,
    val signPaper: Int,
    val templateType: Int
)

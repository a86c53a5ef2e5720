/*
 * Holds one contract as immutable values, combining nested objects (amendments, type,
 * counterparty, owner) with many integer-coded fields and string identifiers. No field is
 * nullable, so every value must be supplied.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

/**
 * Data class equality compares every field, including the whole amendments list element by
 * element.
 */
@Keep
data class Contract(
    val amendments: List<Amendment>,
    val amount: Int,
    val amountType: Int,
    val apiName: String,
    val contractId: String,
    val contractTerm: Boolean,
    val contractType: ContractType,
    val counterParty: CounterParty,
    val currency: Int,
    val endIn: Int,
    val endInType: Int,
    val intent: Int,
    val isActive: Int,
    val isRenewable: Boolean,
    val modifiedTime: String,
    val name: String,
    val owner: Owner,
    val partyA: Int,
    val partyB: Int,
    val renewalType: Int,
    val resourceId: String,
    val resourceUrl: String,
    val signPaper: Int,
    val source: Int,
    val systemStatus: Int,
    val taxOption: Int
)

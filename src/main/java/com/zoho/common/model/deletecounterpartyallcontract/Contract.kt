/*
 * Holds one contract record as an immutable value, with its type, counterparty, owner, contact,
 * department and amendments nested as separate objects.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class Contract(
    val amendments: List<Amendment>,
    val apiName: String,
    val contractId: String,
    val contractTerm: Boolean,
    val contractType: ContractType,
    val counterParty: CounterParty,
    val description: String,
    val endConditionDescription: String,
    val endFulfillmentDescription: String,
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
    val primaryContact: PrimaryContact,
    val requesterDepartment: RequesterDepartment,
    val requesterName: String,
    val signPaper: Int,
    val source: Int,
    val systemStatus: Int,
    val terminationNoticePeriod: Int
)

package com.zoho.contract.model.contractdetail

import T6.c_2
import androidx.annotation.Keep

@Keep
data class Contract(
    @c_2("amendments")
    val amendments: List<Amendment>,
    @c_2("apiName")
    val apiName: String,
    @c_2("contractId")
    val contractId: String,
    @c_2("contractTerm")
    val contractTerm: Boolean,
    @c_2("contractType")
    val contractType: ContractType,
    @c_2("counterParty")
    val counterParty: CounterParty,
    @c_2("intent")
    val intent: Int,
    @c_2("isActive")
    val isActive: Int,
    @c_2("isRenewable")
    val isRenewable: Boolean,
    @c_2("modifiedTime")
    val modifiedTime: String,
    @c_2("name")
    val name: String,
    @c_2("owner")
    val owner: Owner,
    @c_2("partyA")
    val partyA: Int,
    @c_2("partyB")
    val partyB: Int,
    @c_2("resourceId")
    val resourceId: String,
    @c_2("resourceUrl")
    val resourceUrl: String,
    @c_2("signPaper")
    val signPaper: Int,
    @c_2("source")
    val source: Int,
    @c_2("systemStatus")
    val systemStatus: Int,
    @c_2("endInType")
    val endInType : Int?,
    @c_2("description")
    val description : String?,
    @c_2("terminationNoticePeriod")
    val terminationNoticePeriod : Int?,
    @c_2("expirationNoticePeriod")
    val expirationNoticePeriod : Int,
    @c_2("requesterName")
    val requesterName : String?,
    @c_2("expirationRiminderPeriod")
    val expirationRiminderPeriod : Int,
    @c_2("requesterDepartment")
    val requesterDepartment : RequesterDepartment?,
    @c_2("endIn")
    val endIn : Int?,
    @c_2("renewalType")
    val renewalType : Int?,
    @c_2("primaryContact")
    val primaryContact : PrimaryContact?,
    @c_2("currency")
    val currency : Int?,
    @c_2("endEventDescription")
    val endEventDescription:String?,
    @c_2("amountType")
    val amountType:Int?,
    @c_2("amount")
    val amount:Float?,
    @c_2("taxOption")
    val taxOption : Int?,
    @c_2("endConditionDescription")
    val endConditionDescription: String?,
    @c_2("endFulfillmentDescription")
    val endFulfillmentDescription: String?,
    @c_2("termination")
    val termination: Termination?,
    @c_2("renewalTermType")
    val renewalTermType : Int? = -1,
    @c_2("renewalTerm")
    val renewalTerm : Int? = -1,
    @c_2("nonRenewalNoticePeriod")
    val nonRenewalNoticePeriod : Int? = -1

)

/*
 * Holds one contract's detail as decoded from JSON, with each property bound by @SerializedName to
 * the JSON key of the same spelling, so a Kotlin property can be renamed without changing the wire
 * key. It carries nested objects (amendments, contract type, counterparty, owner, requester
 * department, primary contact, termination) alongside many plain integer codes whose meanings are
 * not defined here. Properties typed with a question mark may be null; the rest are declared
 * non-null. The last three properties default to -1 only when the Kotlin constructor is called
 * without those arguments.
 */
package com.zoho.contract.model.contractdetail

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keeping the class stops Android code shrinking from removing or renaming these properties, which
 * reflection-based JSON mapping reads by field. The JSON key "expirationRiminderPeriod" must stay
 * spelled exactly as written, because it is matched against the incoming data.
 */
@Keep
data class Contract(
    @SerializedName("amendments")
    val amendments: List<Amendment>,
    @SerializedName("apiName")
    val apiName: String,
    @SerializedName("contractId")
    val contractId: String,
    @SerializedName("contractTerm")
    val contractTerm: Boolean,
    @SerializedName("contractType")
    val contractType: ContractType,
    @SerializedName("counterParty")
    val counterParty: CounterParty,
    @SerializedName("intent")
    val intent: Int,
    @SerializedName("isActive")
    val isActive: Int,
    @SerializedName("isRenewable")
    val isRenewable: Boolean,
    @SerializedName("modifiedTime")
    val modifiedTime: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("owner")
    val owner: Owner,
    @SerializedName("partyA")
    val partyA: Int,
    @SerializedName("partyB")
    val partyB: Int,
    @SerializedName("resourceId")
    val resourceId: String,
    @SerializedName("resourceUrl")
    val resourceUrl: String,
    @SerializedName("signPaper")
    val signPaper: Int,
    @SerializedName("source")
    val source: Int,
    @SerializedName("systemStatus")
    val systemStatus: Int,
    @SerializedName("endInType")
    val endInType : Int?,
    @SerializedName("description")
    val description : String?,
    @SerializedName("terminationNoticePeriod")
    val terminationNoticePeriod : Int?,
    @SerializedName("expirationNoticePeriod")
    val expirationNoticePeriod : Int,
    @SerializedName("requesterName")
    val requesterName : String?,
    @SerializedName("expirationRiminderPeriod")
    val expirationRiminderPeriod : Int,
    @SerializedName("requesterDepartment")
    val requesterDepartment : RequesterDepartment?,
    @SerializedName("endIn")
    val endIn : Int?,
    @SerializedName("renewalType")
    val renewalType : Int?,
    @SerializedName("primaryContact")
    val primaryContact : PrimaryContact?,
    @SerializedName("currency")
    val currency : Int?,
    @SerializedName("endEventDescription")
    val endEventDescription:String?,
    @SerializedName("amountType")
    val amountType:Int?,
    @SerializedName("amount")
    val amount:Float?,
    @SerializedName("taxOption")
    val taxOption : Int?,
    @SerializedName("endConditionDescription")
    val endConditionDescription: String?,
    @SerializedName("endFulfillmentDescription")
    val endFulfillmentDescription: String?,
    @SerializedName("termination")
    val termination: Termination?,
    @SerializedName("renewalTermType")
    val renewalTermType : Int? = -1,
    @SerializedName("renewalTerm")
    val renewalTerm : Int? = -1,
    @SerializedName("nonRenewalNoticePeriod")
    val nonRenewalNoticePeriod : Int? = -1

)

/*
 * Describes a termination record in which every field is nullable, so a key absent from the JSON
 * leaves that property null.
 */
package com.zoho.contract.model.contractdetail

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The JSON key financial fills the financialData property.
 */
@Keep
data class Termination (

	val addedBy : AddedBy?,
	val addedTime : String?,
	val effectiveDate : String?,
	val effectiveOption : Int?,
	val fileDetail : FileDetail?,
	val id : String?,
	val modifiedBy : ModifiedBy?,
	val modifiedTime : String?,
	val notes : String?,
	val reason : Reason?,
	@SerializedName("financial")
	val financialData : TerminationFinancialData?
)

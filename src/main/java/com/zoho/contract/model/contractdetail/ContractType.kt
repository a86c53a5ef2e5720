/*
 * Immutable holder for a type's API name, display name and signPaper integer.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep data class ContractType(val apiName:String,val name:String,val signPaper:Int)

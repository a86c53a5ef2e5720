/*
 * Describes a contract's type by name plus two integer codes.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class ContractType(
    val apiName: String,
    val name: String,
    val signPaper: Int,
    val templateType: Int
)

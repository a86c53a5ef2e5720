package com.zoho.contract.model.contractdetail

import T6.c_2
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class ContractBasicDetails(@c_2("contracts") val contracts:List<Contract>,
                           @c_2("Errors") val errors:Errors)

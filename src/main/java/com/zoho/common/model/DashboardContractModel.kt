/*
 * One contract-status tile: count defaults to the text "0", icon to -1.
 */
package com.zoho.common.model

import status.ContractStatus
import androidx.annotation.Keep

@Keep
data class DashboardContractModel(
    var type: ContractStatus,
    var count : String = "0",
    var color : Int,
    var title : String,
    var icon : Int = -1
)

/*
 * Holds one container's list of dashboard groups within a contract summary.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class Contractdashboardgroup(
    val dashboardgroups: List<Dashboardgroup>
)

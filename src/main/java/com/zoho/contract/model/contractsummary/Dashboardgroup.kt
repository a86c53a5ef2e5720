/*
 * Describes a named dashboard group with a sequence number, holding its fields as a list of field
 * lists.
 */
package com.zoho.contract.model.contractsummary

import androidx.annotation.Keep

@Keep
data class Dashboardgroup(
    val dashboardfieldList: List<List<Dashboardfield>>,
    val groupApiName: String,
    val groupId: String,
    val groupName: String,
    val isMandatory: Boolean,
    val sequenceNumber: Int
)

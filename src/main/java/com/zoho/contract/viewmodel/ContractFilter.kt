/*
 * Holds one set of contract filter selections as an immutable value. Every field defaults to null,
 * so ContractFilter() selects nothing and copy() can change a single criterion. Each date
 * criterion keeps a specific date, a start and end pair, an Int option and a display string side
 * by side.
 */
package com.zoho.contract.viewmodel

import app.filter.FilterItem
import androidx.annotation.Keep

@Keep
data class ContractFilter(
    val contractStatus : ArrayList<FilterItem>? = null,
    val contractType : ArrayList<FilterItem>? = null,
    val contractCP : ArrayList<FilterItem>? = null,
    val contractRequester : ArrayList<FilterItem>? = null,
    val contractRequesterDepartment : ArrayList<FilterItem>? = null,
    val contractOwner : ArrayList<FilterItem>? = null,
    val renewable: String? = null,
    val renewableDisplay: String? = null,

    val effectiveFroSpecificDate: String? = null,
    val effectiveFromStartDate: String? = null,
    val effectiveFromEndDate: String? = null,
    val effectiveFromDateOption : Int? = null,
    val effectiveFromDisplayDate : String? = null,

    val modifiedOnSpecificDate : String? = null,
    val modifiedOnStartDate : String? = null,
    val modifiedOnEndDate : String? = null,
    val modifiedOnDisplayDate : String? = null,
    val modifiedOnDateOption : Int? = null,


    val createdOnSpecificDate : String? = null,
    val createdOnStartDate : String? = null,
    val createdOnEndDate : String? = null,
    val createdOnDisplayDate : String? = null,
    val createdOnDateOption : Int? = null
)

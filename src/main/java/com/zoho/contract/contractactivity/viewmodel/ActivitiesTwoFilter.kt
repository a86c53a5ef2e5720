/*
 * Groups optional activity filter selections, as lists of FilterItem picks plus date fields; every
 * field defaults to null, so an instance built with no arguments holds no selection.
 */
package com.zoho.contract.contractactivity.viewmodel

import app.filter.FilterItem

import androidx.annotation.Keep

@Keep
data class ActivitiesTwoFilter(
    val category: ArrayList<FilterItem>? = null,
    val priority: ArrayList<FilterItem>? = null,
    val status: ArrayList<FilterItem>? = null,
    val taskType: ArrayList<FilterItem>? = null,
    val assignedTo: ArrayList<FilterItem>? = null,
    val specificDate: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val dateOption: Int? = null,
    val displayDate: String? = null,
    val approvalStatus: ArrayList<FilterItem>? = null,
    val requestedFor: ArrayList<FilterItem>? = null,
    val counterParty: ArrayList<FilterItem>? = null
)

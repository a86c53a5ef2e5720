package app.contract.viewmodel

import app.filter.FilterItem

/**
 * Obligation filter selections.
 */
data class ObligationFilter(
    val category: ArrayList<FilterItem>? = null,
    val priority: ArrayList<FilterItem>? = null,
    val taskType: ArrayList<FilterItem>? = null,
    val assignedTo: ArrayList<FilterItem>? = null,
    val specificDate: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val dateOption: Int? = null,
    val displayDate: String? = null
)

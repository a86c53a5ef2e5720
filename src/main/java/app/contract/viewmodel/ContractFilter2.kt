package app.contract.viewmodel

import app.filter.FilterItem

/**
 * The revisions tab's filter: the chosen statuses and the date filter (an option, or a specific
 * date, or a start and end date, with the text shown for it). No values means no filter.
 */
data class ContractFilter2(
    val specificDate: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val dateOption: Int? = null,
    val displayDate: String? = null,
    val contractStatusTypes: ArrayList<FilterItem>? = null,
)

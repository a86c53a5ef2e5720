/*
 * Carries optional activity-list filter criteria; every field defaults to null, so a no-argument
 * instance sets none of them.
 */
package app.contract.viewmodel

import app.filter.FilterItem

data class ActivityFilter(
    val activityTypes: ArrayList<FilterItem>? = null,
    val activityUserNames: ArrayList<FilterItem>? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val specificDate: String? = null,
    val dateOption: Int? = null,
    val displayDate: String? = null
)

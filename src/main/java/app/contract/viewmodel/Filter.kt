/*
 * Holds one date-filter choice and selected contract status items, every field optional and null
 * by default.
 */
package app.contract.viewmodel

import app.filter.FilterItem

data class Filter(
	val specificDate: String? = null,
	val startDate: String? = null,
	val endDate: String? = null,
	val dateOption: Int? = null,
	val displayDate: String? = null,
	val contractStatusType: kotlin.collections.ArrayList<FilterItem>? = null,
)

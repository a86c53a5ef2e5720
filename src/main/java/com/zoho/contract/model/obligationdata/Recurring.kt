/*
 * Immutable, serializable holder of recurrence settings; when a caller omits them, count and
 * dueAfterOccurence default to -1.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept through code shrinking so that its members keep their names.
 */
@Keep
data class Recurring(
    val count: Int? = -1,
    val days: List<Int>?,
    val dueOnTermination: Boolean,
    val dueOnDate: String?,
    val dueDate: String?,
    val frequency: Int,
    val startDate: String?,
    val startDateString: String?,
    val startsOn: Int,
    val timePeriod: Int,
    val dueAfterOccurence: Int = -1,
    val exclude: List<Int>?,
    val weeks: List<Int>?,
    val months: List<Int>?,
    val years: List<Int>?
) : Serializable

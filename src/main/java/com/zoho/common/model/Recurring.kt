/*
 * Serializable data holder for a recurrence schedule: count, frequency, start and due settings,
 * and optional lists of days, weeks, months, years and exclusions. Count defaults to -1 when
 * omitted.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import java.io.Serializable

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
        val dueAfterOccurence: Int,
        val exclude: List<Int>?,
        val weeks: List<Int>?,
        val months: List<Int>?,
        val years: List<Int>?


)  : Serializable

/*
 * Serializable record of one-time due details: due dates, a termination flag, a count and a start
 * date.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OneTime(
    val dueDate: String?,
    val dueOnDate: String?,
    val dueOnTermination: Boolean?,
    val count: Int? = -1,
    val startDate: String?
) : Serializable

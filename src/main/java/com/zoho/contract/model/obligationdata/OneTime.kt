package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The -1 default for count applies only when built from Kotlin code. Gson bypasses this
 * constructor, so a missing count is parsed as null, not -1.
 */
@Keep
data class OneTime
/**
 * Instantiates a new One time.
 *
 * @param dueDate the due date
 * @param dueOnDate the due on date
 * @param dueOnTermination the due on termination
 * @param count the count
 * @param startDate the start date
 */
(
        /**
         * Gets due date.
         *
         * @return the due date
         */
        val dueDate: String?,
        /**
         * Gets due on date.
         *
         * @return the due on date
         */
        val dueOnDate: String?,
        /**
         * Get due on contract termination
         *
         * @return the bool indicating due on contract termination
         */
        val dueOnTermination: Boolean?,
        /**
         * Gets count.
         *
         * @return the count
         */
        val count: Int? = -1,
        /**
         * Gets start date.
         *
         * @return the start date
         */
        val startDate: String?
) : Serializable

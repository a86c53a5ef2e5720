/*
 * Immutable value of a plan's creator and non-creator prices, plan number, recurring type, trial
 * settings, and start and end dates kept as strings.
 */
package com.zoho.common.model.plansubscription

import androidx.annotation.Keep

@Keep
data class PlanSubscription(
        val creatorUserPrice: Int,
        val endDate: String,
        val noncreatorUserPrice: Int,
        val planNumber: Int,
        val recurringType: Int,
        val showTrial: Boolean,
        val showTrialAlert: Boolean,
        val startDate: String,
        val trialDuration: Int
)

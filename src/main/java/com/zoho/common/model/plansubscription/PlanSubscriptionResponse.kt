/*
 * Wraps one PlanSubscription in a property that shares its type's name.
 */
package com.zoho.common.model.plansubscription

import androidx.annotation.Keep

@Keep
data class PlanSubscriptionResponse(
    val PlanSubscription: PlanSubscription
)

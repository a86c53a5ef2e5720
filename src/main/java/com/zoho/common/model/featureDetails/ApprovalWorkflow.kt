/*
 * Immutable pair of integers, actualCount and allowedCount, with no check made between the two.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class ApprovalWorkflow(
	val actualCount: Int,
	val allowedCount: Int
)

/*
 * Same two-integer pair; nothing in the class keeps actualCount within allowedCount.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class Contract(
	val actualCount: Int,
	val allowedCount: Int
)

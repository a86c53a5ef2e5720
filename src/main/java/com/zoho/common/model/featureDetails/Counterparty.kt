/*
 * Holds actualCount and allowedCount integers; being a data class, it gets value equality and
 * copy.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class Counterparty(
	val actualCount: Int,
	val allowedCount: Int
)

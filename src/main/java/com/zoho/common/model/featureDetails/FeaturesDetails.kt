/*
 * Groups the accountOwner text, a FeaturesValues object and an integer planNumber, all declared
 * non-null.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class FeaturesDetails(
	val accountOwner: String,
	val featuresValues: FeaturesValues,
	val planNumber: Int
)

/*
 * Same shape: a single integer enableValue in an immutable class kept from shrinking by @Keep.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class ApprovalDelegate(
	val enableValue: Int
)

/*
 * Immutable wrapper of one integer enableValue, kept from shrinking by @Keep.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class DownloadLogs(
	val enableValue: Int
)

/*
 * Pairs actualCount with allowedCount; nothing here stops actualCount from exceeding allowedCount.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class NoncreatorUser(
    val actualCount: Int,
    val allowedCount: Int
)

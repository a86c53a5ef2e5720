/*
 * Two integer counts, actualCount and allowedCount; instances compare by both values as a data
 * class.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class CreatorUser(
    val actualCount: Int,
    val allowedCount: Int
)

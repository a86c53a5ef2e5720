/*
 * Wraps a single integer enableValue, and @Keep holds the class intact through code shrinking.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class UserOverview(
    val enableValue: Int
)

/*
 * Carries one integer enableValue, kept by @Keep from removal or renaming during shrinking.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class Obligation(
    val enableValue: Int
)

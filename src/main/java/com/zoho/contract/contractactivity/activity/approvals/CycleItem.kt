/*
 * Holds a display string and an integer value, and @Keep stops the shrinker from removing or
 * renaming it.
 */
package com.zoho.contract.contractactivity.activity.approvals

import androidx.annotation.Keep

@Keep
data class CycleItem(
    val displayValue: String,
    val apiValue: Int
)

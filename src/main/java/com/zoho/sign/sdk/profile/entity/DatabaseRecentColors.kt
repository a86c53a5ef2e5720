/*
 * Pairs a column number with a reassignable, nullable map from Int to Int.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseRecentColors(
    val columnNo: Int,
    var profileRecentColorMap: Map<Int, Int>? = null,
)

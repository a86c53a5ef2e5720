/*
 * Holds actualCount and allowedCount as plain Ints, with no check relating one to the other.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class User(
    val actualCount: Int,
    val allowedCount: Int
)

/*
 * Pairs a non-null status string with its HeaderItem; neither field accepts null.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep

@Keep
data class StatusItem(
    val status: String,
    val headerItem: HeaderItem
)

/*
 * Group header data; isExpanded is the only mutable field and starts as true.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep

@Keep
data class HeaderItem(
    val key: String,
    val cycleNumber: Int,
    val groupStatus: String,
    val levelStatus: String,
    var isExpanded: Boolean = true
)

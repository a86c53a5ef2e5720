/*
 * Records a column number with an optional map of recent colors, compared and hashed by both.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRecentColors(
    val columnNo: Int,
    var profileRecentColorMap: Map<Int, Int>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainRecentColors) return false

        if (columnNo != other.columnNo) return false
        if (profileRecentColorMap != other.profileRecentColorMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = columnNo.hashCode()
        // The map property is var, so reassigning it changes this hash, and an instance already
        // stored in a hash set or used as a map key can no longer be found.
        result = 31 * result + (profileRecentColorMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DomainRecentColors(columnNo=$columnNo, profileRecentColorMap=$profileRecentColorMap)"
    }
}

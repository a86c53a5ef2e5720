/*
 * Holds one sub-field's position and size on a page, its name, ids, deleted flag and default
 * value, and defines equality and hashing over all ten properties in the same order.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Keep tells shrinkers such as R8 to retain this class and its members instead of removing or
 * renaming them.
 */
@Keep
data class DomainSubField(
    var xValue: Float = 0.0F,
    var yValue: Float = 0.0F,
    var width: Float = 0.0F,
    var height: Float = 0.0F,
    val pageNo: Int = 0,
    var subFieldName: String? = null,
    val subFieldId: String? = null,
    val isDeleted: Boolean = false,
    var defaultValue: Boolean = false,
    var id: Int = 0,
) {
    /**
     * Most properties are var, so changing one after the object is placed in a HashSet or used as
     * a map key changes its equality and can make it unfindable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other runtime class is unequal, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as DomainSubField

        if (xValue != other.xValue) return false
        if (yValue != other.yValue) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (pageNo != other.pageNo) return false
        if (subFieldName != other.subFieldName) return false
        if (subFieldId != other.subFieldId) return false
        if (isDeleted != other.isDeleted) return false
        if (defaultValue != other.defaultValue) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field; null strings
        // add 0 and Int fields add their own value.
        var result = xValue.hashCode()
        result = 31 * result + yValue.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + pageNo
        result = 31 * result + (subFieldName?.hashCode() ?: 0)
        result = 31 * result + (subFieldId?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + id
        return result
    }
}

/*
 * Holds one dropdown option, with its id, order, text and flags for deletion, default choice and
 * error display. Equality and hashing are written out by hand so that two options match on every
 * property except defaultValue.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainDropDownValue(
    val id: Int = 0,
    val dropdownValueId: String? = null,
    val dropdownOrder: Int = 0,
    var dropdownValue: String = "",
    var isDeleted: Boolean = false,
    var defaultValue: Boolean = false,
    var showError : Boolean = false
) {
    // defaultValue is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DomainDropDownValue

        if (id != other.id) return false
        if (dropdownValueId != other.dropdownValueId) return false
        if (dropdownOrder != other.dropdownOrder) return false
        if (dropdownValue != other.dropdownValue) return false
        if (showError != other.showError) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds in the same six properties that equals compares, multiplying by 31 at
        // each step, so equal options always hash equal. A null dropdownValueId adds 0.
        var result = id
        result = 31 * result + (dropdownValueId?.hashCode() ?: 0)
        result = 31 * result + dropdownOrder
        result = 31 * result + dropdownValue.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + showError.hashCode()
        return result
    }
}

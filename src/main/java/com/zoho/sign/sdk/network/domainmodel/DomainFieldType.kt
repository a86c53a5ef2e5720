/*
 * Describes a field type by id, category, name and a mandatory flag, all required at construction.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainFieldType(
    var fieldTypeId: String,
    var fieldCategory: String,
    var isMandatory: Boolean,
    var fieldTypeName: String
) {
    /**
     * Instances are equal only when all four properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainFieldType) return false

        if (fieldTypeId != other.fieldTypeId) return false
        if (fieldCategory != other.fieldCategory) return false
        if (isMandatory != other.isMandatory) return false
        if (fieldTypeName != other.fieldTypeName) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the four properties that equals compares, using the 31 multiplier, so matching
        // instances hash the same.
        var result = fieldTypeId.hashCode()
        result = 31 * result + fieldCategory.hashCode()
        result = 31 * result + isMandatory.hashCode()
        result = 31 * result + fieldTypeName.hashCode()
        return result
    }
}

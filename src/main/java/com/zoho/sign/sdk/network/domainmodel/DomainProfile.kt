/*
 * Describes a profile by ID, name, description, default flag and nested permissions. Equality,
 * hashing and toString are written out over the same five fields, so any field added to the
 * constructor must be added to all three.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainProfile(
    val description: String? = null,
    val isDefault: Boolean = false,
    val profileId: String = "",
    val profileName: String = "",
    val permissions: DomainPermissions? = null,
) {
    /**
     * Each step multiplies the running result by 31 and adds the next field's hash; a null
     * description or null permissions adds 0.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + profileId.hashCode()
        result = 31 * result + profileName.hashCode()
        result = 31 * result + (permissions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DomainProfile(description=$description, isDefault=$isDefault, profileId=$profileId, profileName=$profileName, permissions=$permissions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainProfile) return false

        if (description != other.description) return false
        if (isDefault != other.isDefault) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false
        if (permissions != other.permissions) return false

        return true
    }
}

/*
 * Pairs optional document and template permissions, with equality and hashing written out over
 * both fields.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainPermissions(
    val documentsPermission: DomainDocumentPermission? = null,
    val templatesPermission: DomainTemplatePermission? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainPermissions) return false

        if (documentsPermission != other.documentsPermission) return false
        if (templatesPermission != other.templatesPermission) return false

        return true
    }

    override fun hashCode(): Int {
        // A null permission contributes 0, so an instance with both fields null hashes to 0.
        var result = documentsPermission?.hashCode() ?: 0
        result = 31 * result + (templatesPermission?.hashCode() ?: 0)
        return result
    }
}

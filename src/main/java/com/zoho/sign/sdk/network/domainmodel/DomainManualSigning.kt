/*
 * Holds a manual signing's approver name and email, uploadedBy and signer version id as read-only
 * values that default to empty strings or zero.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainManualSigning(
    val approverEmail: String = "",
    val approverName: String = "",
    val uploadedBy: Int = 0,
    val signerVersionId: String = "",
) {
    // Equal only to instances of exactly this class, not to subclasses
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also returns false here, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as DomainManualSigning

        if (approverEmail != other.approverEmail) return false
        if (approverName != other.approverName) return false
        if (uploadedBy != other.uploadedBy) return false
        // hashCode is still generated from these same four properties, so equal instances hash
        // alike.
        return signerVersionId == other.signerVersionId
    }
}

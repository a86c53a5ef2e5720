/*
 * Records a set of mutable on/off feature flags. Seven of them default to false. The
 * attachment-field and payment-field flags have no default, so every construction must supply
 * them.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainFeatures(
    var reports: Boolean = false,
    var bulkSend: Boolean = false,
    var inPersonSigning: Boolean = false,
    var templates: Boolean = false,
    var signForms: Boolean = false,
    var branding: Boolean = false,
    var approver: Boolean = false,
    var isAttachmentFieldEnabled: Boolean,
    var isPaymentFieldEnabled: Boolean,
) {
    /**
     * Two instances are equal only when all nine flags match, and the first differing flag returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainFeatures) return false

        if (reports != other.reports) return false
        if (bulkSend != other.bulkSend) return false
        if (inPersonSigning != other.inPersonSigning) return false
        if (templates != other.templates) return false
        if (signForms != other.signForms) return false
        if (branding != other.branding) return false
        if (approver != other.approver) return false
        if (isAttachmentFieldEnabled != other.isAttachmentFieldEnabled) return false
        if (isPaymentFieldEnabled != other.isPaymentFieldEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag's Boolean hash is folded in with 31, in constructor order, over exactly the
        // flags equals checks, so equal instances hash equal. Changing a flag after storing the
        // object in a hash-based collection changes its hash.
        var result = reports.hashCode()
        result = 31 * result + bulkSend.hashCode()
        result = 31 * result + inPersonSigning.hashCode()
        result = 31 * result + templates.hashCode()
        result = 31 * result + signForms.hashCode()
        result = 31 * result + branding.hashCode()
        result = 31 * result + approver.hashCode()
        result = 31 * result + isAttachmentFieldEnabled.hashCode()
        result = 31 * result + isPaymentFieldEnabled.hashCode()
        return result
    }
}

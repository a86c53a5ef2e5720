/*
 * Describes a document that is already uploaded. Every field has a default, so an instance can be
 * built with no arguments. Equality is overridden to compare the five fields.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainUploadedDocument(
    val documentId: String = "",
    val documentName: String = "",
    val thumbnail: String? = null,
    val documentSize: Long = 0,
    val isNewlyAdded: Boolean = false
) {
    // Equal only to instances of exactly this class with the same fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // This cast cannot fail, because the class check above has already matched.
        other as DomainUploadedDocument
        // Fields are compared in declaration order, and the first difference returns false.
        if (documentId != other.documentId) return false
        if (documentName != other.documentName) return false
        if (thumbnail != other.thumbnail) return false
        if (documentSize != other.documentSize) return false
        if (isNewlyAdded != other.isNewlyAdded) return false
        return true
    }
}

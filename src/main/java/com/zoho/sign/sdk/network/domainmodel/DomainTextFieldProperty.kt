/*
 * Holds mutable text field properties with defaults, such as a Roboto font and a fontSize of -1f,
 * and replaces the generated equality and hashing with hand-written versions. Both equals and
 * hashCode use the same eleven properties, so instances that compare equal also produce the same
 * hash.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainTextFieldProperty(
    var isItalic: Boolean = false,
    var fontColor: String? = null,
    var fontSize: Float = -1f,
    var isReadOnly: Boolean = false,
    var isBold: Boolean = false,
    var font: String? = "Roboto",
    var fieldType: String? = null,
    var fieldName: String? = null,
    var isFixedWidth: Boolean = false,
    var isFixedHeight: Boolean = false,
    var maxFieldLength: Int? = 0
) {

    // Exact class match; fontSize is compared as a primitive float
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds, so the fields of other can be
        // read directly.
        other as DomainTextFieldProperty

        if (isItalic != other.isItalic) return false
        if (fontColor != other.fontColor) return false
        if (fontSize != other.fontSize) return false
        if (isReadOnly != other.isReadOnly) return false
        if (isBold != other.isBold) return false
        if (font != other.font) return false
        if (fieldType != other.fieldType) return false
        if (fieldName != other.fieldName) return false
        if (isFixedWidth != other.isFixedWidth) return false
        if (maxFieldLength != other.maxFieldLength) return false
        if (isFixedHeight != other.isFixedHeight) return false

        return true
    }

    /**
     * Every property is a var, so changing one after the object is used as a HashMap key or
     * HashSet element changes its hash, and lookups then miss the entry.
     */
    override fun hashCode(): Int {
        var result = isItalic.hashCode()
        // Each step multiplies the running result by 31 and adds the next hash, and a null
        // property adds 0.
        result = 31 * result + (fontColor?.hashCode() ?: 0)
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + isReadOnly.hashCode()
        result = 31 * result + isBold.hashCode()
        result = 31 * result + (font?.hashCode() ?: 0)
        result = 31 * result + (fieldType?.hashCode() ?: 0)
        result = 31 * result + (fieldName?.hashCode() ?: 0)
        result = 31 * result + isFixedWidth.hashCode()
        result = 31 * result + isFixedHeight.hashCode()
        result = 31 * result + (maxFieldLength?.hashCode() ?: 0)
        return result
    }
}

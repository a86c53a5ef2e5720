/*
 * Single shared predicate, exposed to Java as a static field, that matches field types by exact,
 * case-sensitive comparison of their name with "Checkout".
 */
package app.editor.listeners

import com.zoho.sign.sdk.network.domainmodel.DomainFieldType

/**
 * Matches the field type named "Checkout".
 */
class CheckoutFieldTypeFilter private constructor() :
    ((DomainFieldType) -> Boolean) {
    override fun invoke(t: DomainFieldType): Boolean =
        t.fieldTypeName == "Checkout"

    companion object {
        @JvmField
        val instance: CheckoutFieldTypeFilter = CheckoutFieldTypeFilter()
    }
}

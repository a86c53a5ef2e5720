/*
 * Orders contacts by name using natural String comparison, which is case-sensitive.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

object ContactNameComparator : Comparator<Contact> {
    override fun compare(left: Contact, right: Contact): Int {
        return compareValues(left.name, right.name)
    }
}

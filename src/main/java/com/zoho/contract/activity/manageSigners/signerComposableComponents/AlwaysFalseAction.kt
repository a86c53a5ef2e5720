/*
 * Predicate over ListItemHolder values that rejects every item by returning false.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import widgets.ListItemHolder

class AlwaysFalseAction : (ListItemHolder) -> Boolean {
    override fun invoke(item: ListItemHolder): Boolean = false
}

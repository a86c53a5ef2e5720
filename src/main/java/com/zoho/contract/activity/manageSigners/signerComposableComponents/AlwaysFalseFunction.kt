package com.zoho.contract.activity.manageSigners.signerComposableComponents

import Z.n6_2

/**
 * A predicate that rejects every value without looking at the argument.
 */
class AlwaysFalseFunction : (n6_2) -> Boolean {

    override fun invoke(value: n6_2): Boolean = false
}

package com.zoho.contract.activity.manageSigners.signerComposableComponents

import Z.n6_2

/**
 * Returns false for every input without reading it.
 */
class AlwaysFalsePredicate  : (n6_2) -> Boolean {
    override fun invoke(p1: n6_2): Boolean = false
}

/*
 * String callback that ignores every value it receives.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class NoOpStringCallback2 : (String) -> Unit {
    override fun invoke(p1: String) { /* no-op */ }
}

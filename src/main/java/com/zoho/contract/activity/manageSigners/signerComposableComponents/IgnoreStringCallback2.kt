/*
 * Discards every string passed to it; this is a no-op (String) -> Unit callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class IgnoreStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

/*
 * A string callback that accepts any text and does nothing with it.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

object IgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(text: String) {}
}

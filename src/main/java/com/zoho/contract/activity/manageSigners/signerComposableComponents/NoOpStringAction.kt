/*
 * Singleton (String) -> Unit that discards every value it receives.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) {
        // Empty implementation
    }
}

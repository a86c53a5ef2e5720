/*
 * Forwards each string to delegate, unless isGuarded was true at construction, in which case the
 * string is dropped.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class GuardedValueCallback(
    private val delegate: (String) -> Unit,
    private val isGuarded: Boolean
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (!isGuarded) {
            delegate(value)
        }
    }
}

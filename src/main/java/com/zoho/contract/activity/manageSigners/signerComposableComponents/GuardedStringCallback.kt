/*
 * Forwards each string to the wrapped callback only when readOnly is false; otherwise the value is
 * dropped.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class GuardedStringCallback(
    private val callback: (String) -> Unit,
    private val readOnly: Boolean
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (!readOnly) callback(value)
    }
}

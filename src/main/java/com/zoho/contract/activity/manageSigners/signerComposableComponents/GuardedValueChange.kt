/*
 * Wraps a text-change callback so values are forwarded only while isDisabled is false, a flag
 * fixed at construction.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class GuardedValueChange(
    val onValueChange: (String) -> Unit,
    val isDisabled: Boolean,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (!isDisabled) onValueChange(value)
    }
}

package com.zoho.contract.activity.manageSigners.signerComposableComponents

/**
 * No-op callback for a string value.
 */
class NoOpStringCallback : (String) -> Unit {
    /**
     * Accepts any string, empty included, and discards it.
     */
    override fun invoke(it: String) {
        // Intentionally does nothing.
    }
}

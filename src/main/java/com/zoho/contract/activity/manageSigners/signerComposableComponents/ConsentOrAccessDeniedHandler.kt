package com.zoho.contract.activity.manageSigners.signerComposableComponents


/**
 * operation 0 passes the result on to target.
 */
class ConsentOrAccessDeniedHandler(
    private val target: Any, // Type depends on the caller
    private val operation: Int // How to handle the result
) : (Boolean) -> Unit {
    override fun invoke(consented: Boolean) {
        when (operation) {
            // target must be a (Boolean) -> Unit here, or the cast throws.
            0 -> (target as (Boolean) -> Unit)(consented)
        }
    }
}

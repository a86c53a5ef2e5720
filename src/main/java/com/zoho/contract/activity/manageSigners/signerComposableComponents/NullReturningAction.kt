/*
 * Singleton function that ignores its argument and always returns null.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

object NullReturningAction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}

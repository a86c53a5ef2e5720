/*
 * A function object that ignores its argument and always returns null, shared through one
 * companion instance.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class NullResultFunction() : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null

    companion object {
        val instance = NullResultFunction()
    }
}

package com.zoho.contract.activity.manageSigners.signerComposableComponents

/**
 * Stateless function `(Any?) -> Any?` that ignores its argument and always returns `null`.
 */
internal class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        /**
         * The class holds no state, so one shared object serves every caller.
         */
        val instance = NullResultLambda()
    }
}

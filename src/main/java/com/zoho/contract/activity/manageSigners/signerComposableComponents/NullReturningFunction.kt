/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import kotlin.jvm.internal.Lambda

object NullReturningFunction : Function1<Any?, Any?>, Lambda<Any?>(1) {
    override fun invoke(string: Any?): Any? = null
}

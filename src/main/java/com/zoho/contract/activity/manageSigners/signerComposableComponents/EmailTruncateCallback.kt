/*
 * Wraps a string callback so that it only ever receives the first 20 characters of its input;
 * shorter strings pass through unchanged.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import kotlin.text.take

class EmailTruncateCallback(
    val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        val truncated = it.take(20)
        callback.invoke(truncated)
    }
}

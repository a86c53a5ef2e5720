/*
 * Forwards each string to callback after take(255). A 300-character input arrives as its first 255
 * characters; an empty one stays empty.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import kotlin.text.take

// Passes at most 255 characters on
class TruncatedTextCallback(
    val callback: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val limited =
            input.take(
                255,
            )
        callback(limited)
    }
}

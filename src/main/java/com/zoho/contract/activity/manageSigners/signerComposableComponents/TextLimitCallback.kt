/*
 * Cuts typed text to its first 255 characters before forwarding it, then marks changed true even
 * when nothing was cut.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class TextLimitCallback(
    val changed: MutableState<Boolean>,
    val callback: (String) -> Unit
) : Function1<String, Unit> {

    override fun invoke(raw: String) {

        val capped = raw.take(255)

        callback(capped)

        changed.value = true
    }
}

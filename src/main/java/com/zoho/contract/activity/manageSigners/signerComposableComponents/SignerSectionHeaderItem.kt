package com.zoho.contract.activity.manageSigners.signerComposableComponents

import I.c_2
import U0.g_2
import com.zoho.contract.R
import d0.m_2

/**
 * Section header components
 */
class SignerSectionHeaderItem(
    val onValueChange: (String) -> Unit,
    val isDisabled: Boolean,
) : (c_2, m_2, Int) -> Unit {
    override fun invoke(
        itemScope: c_2,
        composer: m_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val displayName = g_2.a(R.string.signer_ui_cc_signers_display_name, composer)
            composer.K(-1413634028)
            // isDisabled is part of the check because GuardedValueChange captures it. Without it,
            // an old callback would keep blocking or allowing edits after the flag changes.
            val callbackChanged = composer.c(isDisabled) or composer.J(onValueChange)
            var callbackValue = composer.f()
            if (callbackChanged || callbackValue == m_2.a_2.a) {
                callbackValue = GuardedValueChange(onValueChange, isDisabled)
                composer.D(callbackValue)
            }
            val onHeaderValueChange = callbackValue as (String) -> Unit
            composer.C()
            // The header gets the guarded callback, so it cannot reach onValueChange while
            // disabled.
            SignerSectionHeader(isDisabled, displayName, onHeaderValueChange, composer, 0)
        }
    }
}

package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R

/**
 * Section header components
 */
class SignerSectionHeaderItem(
    val onValueChange: (String) -> Unit,
    val isDisabled: Boolean,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val displayName = stringResource(R.string.signer_ui_cc_signers_display_name)
        // isDisabled is a key because GuardedValueChange captures it. Without it, an old callback
        // would keep blocking or allowing edits after the flag changes.
        val onHeaderValueChange = remember(isDisabled, onValueChange) { GuardedValueChange(onValueChange, isDisabled) }
        // The header gets the guarded callback, so it cannot reach onValueChange while
        // disabled.
        SignerSectionHeader(isDisabled, displayName, onHeaderValueChange)
    }
}

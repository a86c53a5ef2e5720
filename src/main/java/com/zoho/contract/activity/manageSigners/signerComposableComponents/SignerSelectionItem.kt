/*
 * Renders the header item of a lazy signer list with a fixed title, passing the enabled flag and a
 * guarded wrapper of onValueChange as the add-signer click.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R

class SignerSelectionItem(
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val title = stringResource(R.string.select_signing_on_mobile_without_selecting_counterparty)
        // Keyed on both inputs, so the wrapper is rebuilt when enabled or the callback changes.
        val changeHandler = remember(enabled, onValueChange) {
            GuardedStringCallback(onValueChange, enabled)
        }
        SignerSectionHeader(
            enabled,
            title = title,
            onClickedAddSignerIcon = changeHandler
        )
    }
}

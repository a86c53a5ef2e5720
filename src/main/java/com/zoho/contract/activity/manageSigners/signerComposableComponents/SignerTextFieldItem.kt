package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R

class SignerTextFieldItem(
    private val onValueChange: (String) -> Unit,
    private val readOnly: Boolean
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The wrapper is remembered per readOnly and onValueChange, so the header gets the same
        // callback instance across recompositions until either changes.
        SignerSectionHeader(
            readOnly = readOnly,
            headerTitle = stringResource(R.string.zload_esign_text_field),
            onValueChange = remember(readOnly, onValueChange) { GuardedStringCallback(onValueChange, readOnly) }
        )
    }
}

/*
 * Shows the enter_name_for_signature string as text in the default style.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R

@Composable
fun SignerSubtitleContent() {
    Text(stringResource(R.string.enter_name_for_signature))
}

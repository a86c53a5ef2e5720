/*
 * Shows the signer_add_joiner_your_name string as text in the default style.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R

@Composable
fun SignerHeadingContent() {
    Text(stringResource(R.string.signer_add_joiner_your_name))
}

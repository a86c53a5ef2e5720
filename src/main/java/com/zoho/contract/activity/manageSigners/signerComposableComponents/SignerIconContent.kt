package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.contract.R

/**
 * Lambda that draws the ic_modal_close drawable tinted greyDark, with the close string as its
 * content description.
 */
@Composable
fun SignerIconContent() {
    Icon(painterResource(R.drawable.ic_modal_close), stringResource(R.string.close), tint = colorResource(R.color.greyDark))
}

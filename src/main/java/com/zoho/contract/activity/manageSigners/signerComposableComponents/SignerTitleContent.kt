/*
 * Shows the personal_details string as a title in the app font family, bold, 18 sp and greyDark.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import app.ui3.UiUtils

@Composable
fun SignerTitleContent() {
    // With maxLines 1 and Ellipsis, a title wider than the space keeps one line and ends in an
    // ellipsis.
    Text(
        stringResource(R.string.personal_details),
        color = colorResource(R.color.greyDark),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = UiUtils.appFontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

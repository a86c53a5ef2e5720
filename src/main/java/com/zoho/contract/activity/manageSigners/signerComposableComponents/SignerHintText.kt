package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils

@Composable
fun SignerHintText(isEnabled: Boolean, isError: Boolean) {
    // Determine which string resource to use based on state
    // The first string is used only when both flags are false. Enabled alone, or error alone,
    // selects the second.
    val label = if (!isEnabled && !isError) {
        stringResource(2131951682)
    } else {
        stringResource(2131952407)
    }
    Text(
        label,
        color = colorResource(2131099792),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = UiUtils.appFontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/*
 * Renders a title as a text-only button in the primary color, medium weight and app font, running
 * the given action on click.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import com.zoho.contract.R
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ActionTextButton(
    title: String,
    onClickAction: () -> Unit,
) {
    // The whole Text is the click target; no button container, padding or ripple settings are
    // added here.
    Text(
        text = title,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        color = colorResource(R.color.ui3_primary),
        fontFamily = UiUtils.appFontFamily,
        modifier = Modifier.clickable(onClick = { onClickAction() }),
    )
}

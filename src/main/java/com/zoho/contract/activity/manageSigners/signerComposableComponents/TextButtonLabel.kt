/*
 * Draws an uppercase text label from a string resource and fades it to half opacity when disabled;
 * it handles no clicks itself.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale
import app.ui3.UiUtils

class TextButtonLabel(val enabled: Boolean) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(2131952154).uppercase(Locale.ROOT),
            fontSize = 14.sp,
            color = colorResource(2131099795).copy(alpha = if (this.enabled) 1.0f else 0.5f),
            fontWeight = FontWeight.W200,
            fontFamily = UiUtils.appFontFamily
        )
    }
}

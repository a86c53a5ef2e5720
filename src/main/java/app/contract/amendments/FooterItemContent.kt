/*
 * Draws a single line of resource text indented 16dp from the start, in the app font;
 * AmendmentComposables.footerItemContent calls it so the amendment list can append it as its last
 * item.
 */
package app.contract.amendments

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui3.UiUtils

object FooterItemContent {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(2131952040),
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UiUtils.appFontFamily,
        )
    }
}

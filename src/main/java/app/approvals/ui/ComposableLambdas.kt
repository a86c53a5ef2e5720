/*
 * Holds reusable Compose content slots: four gray text labels taken from string resources, and two
 * bold black button labels that fill their row and sit at its start. All of them use the app font
 * family from UiUtils. Because they are top-level vals, each lambda is created once and shared by
 * every caller.
 */
package app.approvals.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.ui3.UiUtils

/**
 * Gray text at the default size; this label and the next differ only in their string resource.
 */
val firstTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.only_pre_row1), color = colorResource(R.color.gray), fontFamily = UiUtils.appFontFamily)
}
val secondTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.only_pre_row3), color = colorResource(R.color.gray), fontFamily = UiUtils.appFontFamily)
}
/**
 * The heading is the only bold gray label; it and the row2 label are the two set to 16sp.
 */
val boldTitleLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.only_pre_head), color = colorResource(R.color.gray), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = UiUtils.appFontFamily)
}
val sizedTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.only_pre_row2), color = colorResource(R.color.gray), fontSize = 16.sp, fontFamily = UiUtils.appFontFamily)
}
/**
 * The RowScope receiver lets this lambda fill slot parameters such as a Button's content. The
 * inner full-width Row with Start arrangement keeps the label left-aligned instead of centered.
 */
val buttonLambda: @Composable RowScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.approve_obligation), fontWeight = FontWeight.Bold, fontFamily = UiUtils.appFontFamily, textAlign = TextAlign.Start, style = TextStyle(color = Color.Black, fontSize = 16.sp))
    }
}
/**
 * Same layout as buttonLambda; only the string differs.
 */
val secondButtonLambda: @Composable RowScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.withdraw_obligation), fontWeight = FontWeight.Bold, fontFamily = UiUtils.appFontFamily, textAlign = TextAlign.Start, style = TextStyle(color = Color.Black, fontSize = 16.sp))
    }
}

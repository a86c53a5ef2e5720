/*
 * Draws one line of text telling the user to check the filters and try again. The string is read
 * from the given context's resources and drawn at 18 sp in the app font family.
 */
package app.contract.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils

internal class StringTextComposable(private val content: Context) {
@Composable
operator fun invoke() {
    Text(
        text = content.getString(R.string.check_the_filters_and_try_again),
        fontSize = 18.sp,
        fontWeight = FontWeight.r,
        fontFamily = UiUtils.appFontFamily
    )
}}

/*
 * Shows the continue button's content: a 24 dp progress spinner while loading, otherwise the
 * continue label, both in the button content color.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.contracts.R
import app.ui3.UiUtils

@Composable
fun RowScope.ButtonLabel(isLoading: Boolean) {
    // Only one child is emitted per composition, so the row never holds the spinner and the label
    // together.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(R.color.button_content),
        )
    } else {
        Text(
            text = stringResource(R.string.continue_img),
            color = colorResource(R.color.button_content),
            fontFamily = UiUtils.appFontFamily,
        )
    }
}

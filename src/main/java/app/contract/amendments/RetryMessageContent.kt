/*
 * Shows a message beside an icon button in one vertically centred row, with 8dp between them.
 * Tapping the button calls onRetry; the button's content is the shared topBarContent lambda, which
 * draws the close icon from TopBarContent. The message text uses the same colour resource as that
 * icon's tint.
 */
package app.contract.amendments

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui3.UiUtils

class RetryMessageContent(
    val message: String,
    val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onRetry,
                content = AmendmentComposables.topBarContent,
            )
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            Text(
                text = message,
                color = colorResource(2131099792),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = UiUtils.appFontFamily,
            )
        }
    }

}

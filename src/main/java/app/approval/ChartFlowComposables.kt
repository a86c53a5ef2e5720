/*
 * Provides composable content for a back and a continue button. Each content lambda draws a Button
 * with a rounded 4dp shape, a purple fill and white text, and fills it with the matching label
 * lambda. The button is disabled, so its empty onClick never fires. Each label reads a string
 * resource and upper-cases it.
 */
package app.approval

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale

object ChartFlowComposables {

    /**
     * The getter is composable because stringResource needs a composition, and each read returns a
     * new lambda. Locale.ROOT makes the upper-casing the same in every device locale.
     */
    val nextButtonLabel: @Composable (RowScope.() -> Unit)
        @Composable
        get() = {
            Text(
                text = stringResource(R.string.ipm_continue_button).uppercase(Locale.ROOT),
            )
        }


    /**
     * The disabled container colour equals the normal one, so the disabled button keeps the purple
     * fill instead of the default greyed look.
     */
    val nextButtonContent: @Composable (() -> Unit)
        @Composable
        get() = {
            Button(
                onClick = {},
                enabled = false,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF777EE0),
                    disabledContainerColor = Color(0xFF777EE0),
                    disabledContentColor = Color.White
                ),
                content = nextButtonLabel
            )
        }


    val backButtonLabel: @Composable (RowScope.() -> Unit)
        @Composable
        get() = {
            Text(
                text = stringResource(R.string.chartflow_back_button).uppercase(Locale.ROOT),
            )
        }


    val backButtonContent: @Composable (() -> Unit)
        @Composable
        get() = {
            Button(
                onClick = {},
                enabled = false,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF777EE0),
                    disabledContainerColor = Color(0xFF777EE0),
                    disabledContentColor = Color.White
                ),
                content = backButtonLabel
            )
        }

}

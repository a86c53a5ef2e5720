/*
 * The four lambdas are vals, so each is built once and reused by every ComposeDialogFragment. The
 * button lambdas have a RowScope receiver because the TextButton content slot requires one, while
 * title and message take none. All four share one colour resource.
 */
package sign.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Text content of the dialog shown by ComposeDialogFragment: the two button
// labels, the title and the message.

object ComposeLambdas {
    /**
     * Text and colour are raw resource IDs, resolved at composition by stringResource and
     * colorResource; letterSpacing 0.sp overrides whatever spacing the ambient style sets.
     */
    val buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131952969),
            color = colorResource(2131099792),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        )
    }

    /**
     * Styled exactly like the confirm label; only the string resource differs.
     */
    val secondaryButtonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951875),
            color = colorResource(2131099792),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        )
    }

    /**
     * Larger and bold at 22sp, with no letterSpacing override.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(2131951735),
            color = colorResource(2131099792),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * merge keeps the ambient LocalTextStyle and only adds lineHeight: 1.5em against the 17sp font
     * gives lines about 25.5sp tall.
     */
    val messageLambda: @Composable () -> Unit = { ->
        Text(
            text = stringResource(2131953044),
            color = colorResource(2131099792),
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            style = LocalTextStyle.current.merge(
                TextStyle(
                    lineHeight = 1.5.em,
                )
            ),
        )
    }
}

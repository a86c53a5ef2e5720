package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily

internal class TopBarContent(
    private val backEnabledState: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Renders a clickable top-bar text whose click runs an action built from the shared
        // back-enabled state. Padding comes before clickable, so the 16 dp end padding lies
        // outside the touch area and only the text itself reacts. The action is remembered without
        // keys, so it keeps the state instance from first composition.
        Text(
            modifier = Modifier
                .padding(end = 16.dp, top = 0.dp, bottom = 0.dp)
                .clickable(
                    onClick = remember { SetFlagTrueAction(backEnabledState) }
                ),
            text = stringResource(2131953265),
            fontFamily = appFontFamily,
            fontSize = 16.sp,
            fontWeight = d1.F_2.r,
            color = colorResource(2131099795)
        )
    }
}

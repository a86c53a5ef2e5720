package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.onboarding2.showActionButton

/**
 * Top app bar actions showing the back action button.
 */
internal fun TopBarBackContent(
    onBack: () -> Unit,
): @Composable RowScope.() -> Unit = {
    showActionButton(
        onBack = { onBack() }
    )
}

/*
 * Holds fixed composable lambdas for the onboarding screens, created once so every caller reuses
 * the same instances.
 */
package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import app.components.IconWithMessage
import app.resources.AppResources

internal object OnboardingLambdas {
    /**
     * Draws nothing; usable where a slot needs content but none should show.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Invitation icon tinted with the primary color, with the message about arriving from the
     * invite screen.
     */
    val iconContent: @Composable () -> Unit = {
        IconWithMessage(
            icon = ImageVector.vectorResource(id = R.drawable.ic_invitation),
            message = AppResources.getString(R.string.navigated_from_invite_screen),
            tintColor = colorResource(id = R.color.primary_base)
        )
    }

    /**
     * Leaves tintColor unset, so IconWithMessage uses its default tint, unlike iconContent.
     */
    val iconMessageContent: @Composable () -> Unit = {
        IconWithMessage(
            icon = ImageVector.vectorResource(id = R.drawable.ic_invitation_required),
            message = AppResources.getString(R.string.you_need_an_invitation)
        )
    }

    /**
     * Passes the padding it receives straight to OnboardingContent.
     */
    val paddingContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        OnboardingContent(innerPadding)
    }
}

/*
 * Composes the list's header item. A user card is fed with the display name and invite count from
 * the shared response state, and a title section below it is padded by the given padding values.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dashboard.OnboardingViewModel
import app.onboarding.components.TitleSection
import app.onboarding.components.UserCard
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

internal class UserHeaderItem(
    private val viewModel: OnboardingViewModel,
    private val paddingValues: PaddingValues,
    private val responseState: MutableState<OnBoardingResponse?>,
    private val title: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column {
            // Both values stay null until the response, and its user or invite list, is present.
            UserCard(
                name = responseState.value?.user?.displayName,
                inviteCount = responseState.value?.invites?.size
            )
            // This runs in the composable body, so the screen type is set on each composition of
            // this item, not once.
            viewModel.setScreenType(ScreenType.ZOHO_ONE_ERROR)
            TitleSection(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                title = title
            )
        }
    }
}

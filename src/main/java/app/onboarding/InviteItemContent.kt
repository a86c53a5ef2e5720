/*
 * Renders the invite card for a single list position and connects that card's join action to
 * viewModel.joinOrganization.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dashboard.OnboardingViewModel
import app.onboarding2.showInviteCard
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

class InviteItemContent(
    private val viewModel: OnboardingViewModel,
    private val responseState: MutableState<OnBoardingResponse?>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // The result is null when the response or its invites are null, and get throws if index
        // lies outside the list's bounds.
        val invite =
            responseState.value?.invites?.get(index)
        // The lambda is keyed on viewModel, so the card keeps a stable callback across
        // recompositions.
        val actionOnClick = remember(viewModel) {
            { domainName: String, orgName: String ->
                viewModel.joinOrganization(
                    domainName,
                    orgName
                )
            }
        }
        showInviteCard(
            invite = invite,
            joinNewOrg = actionOnClick
        )
    }
}

/*
 * Draws one invite card for a lazy-list index, taking the invite at that index from the shared
 * response state, or passing null when the response or its invite list is null.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dashboard.OnboardingViewModel
import app.onboarding.components.InviteCard
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

internal class InviteItem(
    private val viewModel: OnboardingViewModel,
    private val invitesState: MutableState<OnBoardingResponse?>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = invitesState.value?.invites?.get(index)
        // Keyed on the view model, so the same click handler is reused across recompositions.
        val onClick = remember(viewModel) { DomainSelectedHandler(viewModel) }
        InviteCard(item = item, onInviteClicked = onClick)
    }
}

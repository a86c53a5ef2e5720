/*
 * Renders the invite at index as a lazy list row through InviteItem, in the same way as
 * InviteListItem.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

@Composable
fun LazyItemScope.InviteListItemFooter(
    index: Int,
    viewModel: OnboardingViewModel,
    onboardingData: MutableState<OnBoardingResponse?>
) {
    // Requires loaded data and an in-range index; a null response, null invites or a bad index
    // throws here.
    val invite = onboardingData.value?.invites?.get(index)!!
    InviteItem(invite = invite, viewModel)
}

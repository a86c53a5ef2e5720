/*
 * Builds the organization-creation list: a single user header when the loaded response has no
 * invites, otherwise invite rows framed by a header, extra content and a support email item.
 */
package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

internal class OrgCreationListBuilder(
    private val viewModel: OnboardingViewModel,
    private val paddingValues: PaddingValues,
    private val invitesState: MutableState<OnBoardingResponse?>,
    private val orgName: String,
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        with(listScope) {

            val currentResponse = invitesState.value
            val invites = currentResponse?.invites
            // A null response or a null invite list takes the else branch, which renders the
            // header and footer items with zero invite rows.
            if (currentResponse != null && invites != null && invites.size == 0){
                item(
                    content = UserHeaderItem(
                        viewModel, paddingValues,
                        invitesState, orgName
                    ))
            } else{
                // Runs on each invoke that reaches this branch, switching the view model to
                // CREATE_ORG as a side effect of building the list.
                viewModel.setScreenType(ScreenType.CREATE_ORG)

                item(content = UserHeader(invitesState))
                items(
                    count = currentResponse?.invites?.size ?: 0,
                    itemContent = InviteItem(viewModel, invitesState)
                )
                item(content = listItemContent)
                item(content = SupportEmailItem(viewModel))
            }


        }
    }

}

/*
 * Builds the main onboarding list: a header item first and a currency item last, always. Between
 * them, unless the response holds an empty invites list, it adds one InviteListItem per invite
 * followed by a label item. Every item receives the shared invites state.
 */
package app.onboarding

import android.content.Context
import app.dashboard.OnboardingViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

internal class OnboardingLazyColumnContent(
    private val onboardingViewModel: OnboardingViewModel,
    private val context: Context,
    private val invitesState: MutableState<OnBoardingResponse?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(returnValue: LazyListScope) {

        returnValue.item(null, null) {
            OnboardingHeaderItem(
                invitesState = invitesState
            )

        }

        val invites = invitesState.value?.invites
        if (invitesState.value == null || invites == null || invites.size != 0) {


            // When the response or its list is null the size is 0, so only the label item sits
            // between the header and the currency item.
            val size = invitesState.value?.invites?.size ?: 0


            returnValue.items(size) {

                InviteListItem(
                    onboardingViewModel,
                    invitesState
                )
            }

            returnValue.item(null, null, ComposableSingletons.mediumLabelAltContent)
        }

        returnValue.item(null, null) {
            CurrencyItem(onboardingViewModel, context, invitesState)

        }
    }

}

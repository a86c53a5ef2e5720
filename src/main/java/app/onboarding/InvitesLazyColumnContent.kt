/*
 * Builds the invites list body. When the response is null or has invites, it emits a spacer, one
 * footer row per invite, an icon item and support text. Only a response holding an empty invites
 * list instead gets a single no-invites item, built from the context, padding values and invite
 * code.
 */
package app.onboarding

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

internal class InvitesLazyColumnContent(
    private val invitesState: MutableState<OnBoardingResponse?>,
    private val onboardingViewModel: OnboardingViewModel,
    private val organizationName: String,
    private val context: Context,
    private val navigator: PaddingValues,
    private val inviteCode: String
) : Function1<LazyListScope, Unit> {
    override fun invoke(returnVal: LazyListScope) {

        val invites = invitesState.value?.invites
        // A null response or a null list also takes this branch; size then falls back to 0, so
        // only the spacer, icon and support items appear.
        if (invitesState.value == null || invites == null || invites.size != 0) {
            returnVal.item(null, null) {
                OnboardingSpacerItem(invitesState)
            }

            val size = invitesState.value?.invites?.size ?: 0

             returnVal.items(size) {

                InviteListItemFooter(
                    it,
                    onboardingViewModel,
                    invitesState
                )

            }

            returnVal.item(null, null, ComposableSingletons.iconContent)
            returnVal.item(null, null) {
                SupportContactText(organizationName = organizationName)
            }

        } else {
            returnVal.item(null, null) {
                NoInvitesContent(context, navigator, inviteCode)
            }
        }
    }

}

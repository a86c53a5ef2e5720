/*
 * Builds the onboarding lazy list: a header, one row per pending invite with a heading below them,
 * then a fixed run of form sections for search, domain, organization details, management, website,
 * organization creation, time zone and a toggle. Each piece is a content object handed the same
 * MutableState holders and view model. An edit in one item therefore shows up in every other item
 * that holds the same state, such as emailState, which four items share. Item order here is the
 * order on screen.
 */
package app.onboarding

import Z.V6_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import app.dashboard.OnboardingViewModel

/**
 * Holds no state of its own; each constructor value is only passed on to the items it builds, and
 * stateInfo goes to OrgFieldItem unchanged.
 */
internal class InvitesListBuilder(
    private val invitesState: MutableState<OnBoardingResponse?>,
    private val viewModel: OnboardingViewModel,
    private val orgNameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val countryState: MutableState<String>,
    private val zipState: MutableState<String>,
    private val stateInfo: V6_2,
    private val addressState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val regionState: MutableState<String>,
    private val postalState: MutableState<String>,
    private val paddingValues: PaddingValues,
    private val industryState: MutableState<String>,
    private val sizeState: MutableState<String>,
    private val websiteState: MutableState<String>,
    private val fiscalState: MutableState<String>,
    private val orgName: String,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<String>,
    private val submitState: MutableState<String>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        with(listScope) {

            item(content = InviteHeaderItem(invitesState))

            // Read once per invoke, so the invite section reflects the response present when the
            // list is built.
            val currentResponse = invitesState.value
            val invites = currentResponse?.invites
            // The invite rows and heading are left out only for a loaded response with an empty
            // invite list; a null response or null invites still take the else branch, which emits
            // zero rows but still shows the heading.
            if (currentResponse != null && invites != null && invites.size == 0) {
                // skip invite list
            } else {
                // Example: three invites give three rows, each built by InviteItemContent from its
                // index.
                items(
                    count = currentResponse?.invites?.size ?: 0,
                    itemContent = InviteItemContent(viewModel, invitesState)
                )
                item(content = upperCaseHeading)

            }

            item(content = searchHeader)

            item(
                content = DomainFieldItem(
                    viewModel = viewModel,
                    orgNameState = orgNameState,
                    emailState = emailState,
                    phoneState = phoneState,
                    countryState = countryState,
                    zipState = zipState
                )
            )
            item(
                content = OrgFieldItem(
                    stateInfo = stateInfo,
                    viewModel = viewModel,
                    addressState = addressState,
                    cityState = cityState,
                    regionState = regionState,
                    postalState = postalState,
                    emailState = emailState
                )
            )
            item(
                content = ManageFormContent(
                    padding = paddingValues,
                    viewModel = viewModel,
                    invitesState = invitesState,
                    industryState = industryState,
                    sizeState = sizeState
                )
            )
            item(
                content = TextFieldItemContent(
                    viewModel = viewModel,
                    websiteState = websiteState,
                    emailState = emailState
                )
            )
            item(
                content = CreateOrgItem(
                    response = invitesState,
                    fiscalState = fiscalState,
                    viewModel = viewModel,
                    orgName = orgName,
                    padding = paddingValues,
                    errorState = errorState
                )
            )
            item(
                content = TimeZoneSection(
                    padding = paddingValues,
                    viewModel = viewModel,
                    invitesState = invitesState,
                    loadingState = loadingState
                )
            )
            // submitState reaches this last item only.
            item(content = ToggleItem(viewModel, submitState, emailState))

        }
    }
}

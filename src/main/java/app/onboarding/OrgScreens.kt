/*
 * Compose screens of the onboarding create-or-join flow, both reading one OnboardingViewModel.
 * JoinOrgScreen starts the time-zone load and collects the onboarding data into local state. It
 * joins an invite link when one is given and reacts when a joined organisation name arrives. It
 * shows an error screen, a spinner, or the invites with an optional create button.
 * OrgCreationScreen shows the creation form. Both screens lay a spinner over their content while
 * the view model's domain request runs.
 */
@file:JvmName("OrgScreensKt")

package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.navigation.NavHostController
import app.dashboard.OnboardingViewModel
import app.dashboard.TimeZoneLoadLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.onboarding2.showCloseIcon
import app.onboarding2.showOrDivider
import app.onboarding2.showStatusScreen
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.contracts.R

/**
 * The invites list of the onboarding data: its header (InviteHeaderItem) and one card per invite
 * (InviteItemContent). Joining sends the invite's domain; its name is what the main screen shows
 * afterwards.
 */
fun LazyListScope.inviteItems(response: MutableState<OnBoardingResponse?>, viewModel: OnboardingViewModel) {
    // The header reads the same state object, so it follows later updates of the response.
    item { InviteHeaderItem(response)(this) }
    // The count is zero while the response or its invites are null, so no card is built before
    // data arrives.
    items(response.value?.invites?.size ?: 0) { index -> InviteItemContent(viewModel, response)(this, index) }
}

/**
 * Start screen of the create-or-join flow: the user's invites to join, and a way to the creation
 * screen. An invite link (inviteUrl non-empty) is joined at once.
 */
@Composable
fun JoinOrgScreen(
    viewModel: OnboardingViewModel,
    navController: NavHostController,
    inviteUrl: String?,
    onCancelInviteFlow: () -> Unit
) {
    // Stays null until getSearchResults emits; until then the when below shows the spinner.
    val onBoardingResponse = remember { mutableStateOf<OnBoardingResponse?>(null) }
    val loadFailed = viewModel.errorFlow.collectAsState()
    val errorScreenData = viewModel.getErrorScreenData().asFlow().collectAsState(initial = null)
    val domainErrorScreen = viewModel.domainErrorScreen.asFlow().collectAsState(initial = null)
    val isRequestRunning = viewModel.domainFlagFlow.collectAsState()
    val joinedOrg = viewModel.joinedOrgName.asFlow().collectAsState(initial = null)
    val context = LocalContext.current

    // Keyed on Unit, so the load starts once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // On the view model's scope: the load writes its live data on the main thread.
        viewModel.viewModelScope.launch { TimeZoneLoadLambda(viewModel)() }
    }
    LaunchedEffect(Unit) {
        // The collection runs as long as the screen stays composed, so each later emission
        // replaces the shown response.
        viewModel.getSearchResults().collect { onBoardingResponse.value = it }
    }
    // "" and the literal "null" carry no link.
    LaunchedEffect(inviteUrl) {
        if (!inviteUrl.isNullOrEmpty() && !inviteUrl.equals("null", ignoreCase = true)) {
            viewModel.createDomain(inviteUrl)
        }
    }
    // Keyed on the joined name, so it runs on first composition with null and again each time a
    // join reports a new name.
    LaunchedEffect(joinedOrg.value) {
        NavigateToMainEffect(context, viewModel, joinedOrg)()
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        val response = onBoardingResponse.value
        // The order decides what wins: a load failure beats a domain error, and both beat the
        // spinner or the list.
        when {
            loadFailed.value -> showStatusScreen(errorScreenData.value?.errorDetails?.errorCode)
            domainErrorScreen.value?.showScreen == true -> showStatusScreen(domainErrorScreen.value?.errorDetails?.errorCode)
            response == null -> CircularProgressIndicator(color = colorResource(2131099795), modifier = Modifier.align(Alignment.Center))
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
                        showCloseIcon(onCancelInviteFlow)
                    }
                }
                inviteItems(onBoardingResponse, viewModel)
                // The divider and the create button appear only when the response allows creating
                // an organisation.
                if (response.canCreateOrg) {
                    item { showOrDivider() }
                    item {
                        TextButton(onClick = { navController.navigate("orgCreationScreen") }, modifier = Modifier.fillMaxWidth()) {
                            Text(text = stringResource(R.string.create_organization))
                        }
                    }
                }
            }
        }
        // It is drawn after the content inside the Box, so the spinner sits on top of whichever
        // branch is showing.
        if (isRequestRunning.value) {
            CircularProgressIndicator(color = colorResource(2131099795), modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** The organisation creation form on its own screen; back returns to the invites. */
@Composable
fun OrgCreationScreen(viewModel: OnboardingViewModel, navController: NavHostController) {
    // Both live data values read as empty strings until the view model posts one.
    val fullDomain = viewModel.fullDomainText.asFlow().collectAsState(initial = "")
    val domainError = viewModel.domainError.asFlow().collectAsState(initial = "")
    val isRequestRunning = viewModel.domainFlagFlow.collectAsState()
    val orgNameInput = remember { mutableStateOf("") }
    val phoneInput = remember { mutableStateOf("") }

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
                    showCloseIcon {
                        // The flag is cleared before popping, so the view model no longer reports
                        // the creation flow once the user is back on the invites.
                        viewModel.showCreateOrgFlow.value = false
                        navController.popBackStack()
                    }
                }
            }
            // orEmpty turns a null posted by the live data into an empty string before the form
            // gets it.
            item { CreateOrgForm(viewModel, orgNameInput, phoneInput, fullDomain.value.orEmpty(), domainError.value.orEmpty()) }
        }
        // Like the join screen, it covers the form with a spinner while a domain request is
        // running.
        if (isRequestRunning.value) {
            CircularProgressIndicator(color = colorResource(2131099795), modifier = Modifier.align(Alignment.Center))
        }
    }
}

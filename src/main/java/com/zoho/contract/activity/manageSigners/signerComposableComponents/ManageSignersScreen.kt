/*
 * Builds the signer edit screen. It reads the representative, the signer lists and the current
 * back-stack entry from the view model and the nav controller. It loads the signer at the given
 * index into the view model and applies any name and email picked on the contacts screen. While a
 * local flag is on, it validates the email against the other lists. The top bar's actions receive
 * the same state holders, including that flag and hasChanges. The body shows one SignerItem, and
 * every edit made there goes straight back through setRepresentative.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import androidx.navigation.NavController
import com.zoho.contract.R
import kotlinx.coroutines.flow.combine
import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import com.zoho.contract.viewmodel.AddOrEditSignersList

object ManageSignersScreen
{
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun ManageSignersContent(
        viewModel: SignersViewModel,
        navController: NavController,
        index    : Int
    ) {

        // The State object is kept alongside the delegated value because TopAppBarContent takes
        // the holders themselves, not their current values.
        val signersState = viewModel.representativesState.collectAsState()
        val signers by signersState

        val representativeState = viewModel.representativeState.collectAsState()
        val representatives by representativeState

        // Local flag that turns on the email validation
        val refreshingState = remember { mutableStateOf(false) }
        // Starts false, so no validation message is computed until something sets refreshingState
        // to true; the same holder is handed to TopAppBarContent.
        var isLocalRefreshing by refreshingState

        // True only when both fields are non-null and contain a non-whitespace character; for
        // example, name "A" with email " " gives false.
        val hasChanges =
            representatives.name?.isNotBlank() == true &&
                    representatives.emailId?.isNotBlank() == true

        // Observe the signer lists used for validation
        val removedSignersState = viewModel.removedSignersState.collectAsState()
        val removedSigners by removedSignersState
        val candidatesState = viewModel.candidateSignersState.collectAsState()
        val candidates by candidatesState
        val thirdpartyState = viewModel.thirdpartySignersState.collectAsState()
        val thirdparty by thirdpartyState

        //  Collect actual flows
        val candidateSignersFlow = remember {
            // Emits candidates followed by third-party signers; remember keeps one combined flow
            // across recompositions, and until it first emits, the value is the third-party list
            // alone.
            combine(
                viewModel.candidateSignersState,
                viewModel.thirdpartySignersState
            ) { candidates, thirdparties ->
                candidates + thirdparties
            }
        }.collectAsState(thirdparty)

        // Observe navigation result for contact selection
        val currentBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)

        // A runtime-permission request whose permission is supplied at launch time; only a grant
        // opens ContactsScreen, and a denial does nothing.
        val contactsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) navController.navigate(Screen.ContactsScreen)
        }

        // Update viewModel when index changes
        LaunchedEffect(index) {
            // The effect is keyed only on index, so it reads whatever signers holds when it
            // starts, and a later change to the list does not rerun it. The bounds check skips
            // negative or out-of-range values such as -1, leaving the view model's representative
            // unchanged.
            if (index >= 0 && index < signers.size) {
                val representative = signers[index]
                viewModel.setRepresentative(representative)
            }
        }

        // Listen for contact selection result
        LaunchedEffect(currentBackStackEntry) {
            // Reruns each time the back-stack entry changes; a name/email Pair stored under
            // "contactData" replaces just those two fields of the current representative.
            val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
            val contactData = savedStateHandle?.get<Pair<String, String>>("contactData")

            if (contactData != null) {
                val (name, email) = contactData
                viewModel.setRepresentative(
                    representatives.copy(
                        name = name,
                        emailId = email
                    )
                )
                // Clear the result to prevent re-processing
                navController.currentBackStackEntry?.savedStateHandle?.remove<Pair<String, String>>("contactData")
            }
        }


        // Validate the entered email while the flag is set
        val validationMessage = if (isLocalRefreshing) {
            // The edited signer is left out of the comparison: with index 1 and signers [a, b, c],
            // the list passed is [a, c], and the representative goes in as a one-item list.
            validateSignerEmail(
                representatives.emailId,
                removedSigners,
                candidates,
                thirdparty,
                signers.filterIndexed { i, _ -> i != index },
                listOf(representatives),
            )
        } else {
            // With the flag off, SignerItem receives null and so gets no message.
            null
        }





        // TopAppBarContent is rebuilt on every recomposition, and its Content is called with that
        // instance as receiver.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { ManageSignersTitle() },
                    navigationIcon = { BackNavigationIcon(navController) },
                    actions = {
                        with(
                            TopAppBarContent(
                                index, navController, viewModel, representativeState, removedSignersState,
                                candidatesState, thirdpartyState, signersState, refreshingState,
                                hasChanges
                            )
                        ) { Content() }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.top_bar_color),
                        scrolledContainerColor = colorResource(R.color.top_bar_color)
                    )
                )
            }
        ) { padding ->

            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The contact-pick callback navigates straight to ContactsScreen, while the
                // permission-gated route is reached through the launcher passed as the first
                // argument.
                SignerItem(
                    contactsLauncher,
                    false,
                    0,
                    representatives,
                    false,
                    {},
                    { updated: AddOrEditSignersList -> viewModel.setRepresentative(updated) },
                    isLocalRefreshing,
                    { navController.navigate(Screen.ContactsScreen) },
                    validationMessage,
                    {}
                )

            }
        }
    }
}

/**
 * The edit screen's title: the signer-details string in the accent colour, on one line.
 */
@Composable
internal fun ManageSignersTitle() {
    Text(
        stringResource(R.string.signers_signer_details),
        color = colorResource(R.color.signers_accent),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = UiUtils.appFontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Closes the edit screen: pops the back stack. The click action is rebuilt only when the nav
 * controller changes.
 */
@Composable
private fun BackNavigationIcon(navController: NavController) {
    // The trailing Unit makes the lambda return Unit instead of popBackStack's Boolean, which
    // matches IconButton's onClick type.
    val onClick = remember(navController) { { navController.popBackStack(); Unit } }
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_signers_close), "Back")
    }
}

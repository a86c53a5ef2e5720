/*
 * Builds the manage-signers screen: it collects the signer lists and flags from SignersViewModel
 * and works out whether the top-bar action is enabled and how opaque it is. It then shows a
 * full-screen image when a counterparty image has been picked, and otherwise a Scaffold with the
 * action bar, a snackbar host and the editable signer list. Every list callback that removes a
 * signer edits the view model's backing list and drops that e-mail's group number. It then
 * renumbers groups only when grouping is on, and always re-validates, copies the lists and updates
 * the change flag, in that order. A modal bottom sheet and two progress overlays are layered on
 * top, driven by state flags shared with the child composables.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.contract.viewmodel.SignersViewModel
import androidx.compose.ui.graphics.Color
import com.zoho.contract.R
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * fromScreen selects the rule for enabling the button. Only -1, 1 and 2 can enable it; null or any
 * other value leaves it disabled at half opacity. onSuccessClose is passed to both the bottom
 * sheet and the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignerActionBar(
    isSignerVtwoJsonValid: Boolean,
    isTempleVersion: Boolean,
    signerEmailId: String,
    signerName: String,
    viewModel: SignersViewModel,
    fromScreen: Int?,
    navController: NavController,
    onClosePressed: () -> Unit,
    onSuccessClose: (Int) -> Unit
) {
    // Each collectAsState here subscribes to a view model flow, so any emission recomposes this
    // composable and may recompute buttonState below.
    val isAddingCounterparty by viewModel.isAddingCounterpartyState.collectAsState()
    val isSavingSigners by viewModel.isSavingSignersState.collectAsState()
    val mergedSelectedSigners by viewModel.selectedSignersState.collectAsState()
    val mergedThirdpartySigners by viewModel.thirdpartySignersState.collectAsState()
    val mergedRepresentatives by viewModel.representativesState.collectAsState()
    val hasUserModifiedSigners by viewModel.hasChanges.collectAsState()
    // These three states are remembered once per composition and shared with the children. The
    // snackbar host is used by the sheet, the top bar, the snackbar slot and the signing-order
    // handler. The other two control the full-screen image branch.
    val templeSnackBarHostState = remember { SnackbarHostState() }
    val templateShowDialog = remember { mutableStateOf(false) }
    val templateImageUrl = remember { mutableStateOf<Long?>(null) }

    // Compute button enabled state
    val buttonState = remember(
        isTempleVersion,
        mergedSelectedSigners,
        mergedThirdpartySigners,
        mergedRepresentatives,
        isSignerVtwoJsonValid,
        hasUserModifiedSigners
    ) {
        // fromScreen -1 or 1 needs both signer lists, 2 needs only the selected signers
        val enableButton = if (fromScreen == -1 || fromScreen == 1) {
            // In the first rule the button needs at least one selected signer and one counterparty
            // signer, and the user must have changed something. For example, with 2 selected, 1
            // counterparty and hasChanges false, the result is false.
            mergedSelectedSigners.isNotEmpty() && mergedThirdpartySigners.isNotEmpty() && hasUserModifiedSigners
        } else {
            // With fromScreen 2 the counterparty list is ignored. For example, 1 selected signer
            // with hasChanges true gives true.
            fromScreen == 2 && mergedSelectedSigners.isNotEmpty() && hasUserModifiedSigners
        }

        // The second rule uses the same list checks as above but drops the hasChanges requirement.
        // The button can therefore be enabled before any edit.
        val enableButtonTwo = if (fromScreen == -1 || fromScreen == 1) {
            mergedSelectedSigners.isNotEmpty() && mergedThirdpartySigners.isNotEmpty()
        } else {
            fromScreen == 2 && mergedSelectedSigners.isNotEmpty()
        }

        // The stricter, change-aware rule applies when either flag is true. Otherwise the looser
        // rule applies. For example, with fromScreen 2, 1 selected signer, no changes and both
        // flags false, the button is enabled at alpha 1F. If isSignerVtwoJsonValid were true, it
        // would be disabled at 0.5F.
        if (isSignerVtwoJsonValid || isTempleVersion) {
            ButtonState(enableButton, if (enableButton) 1F else 0.5F)
        } else {
            ButtonState(enableButtonTwo, if (enableButtonTwo) 1F else 0.5F)
        }
    }

    // CoroutineScope for launching actions
    val coroutineScope = rememberCoroutineScope()

    // State to control bottom sheet visibility
    val showBottomSheet = remember { mutableStateOf(false) }

    // State for the bottom sheet
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { it != SheetValue.Hidden }
    )

    val showDialog = remember { mutableStateOf(false) }

    // Render bottom sheet
    if (showBottomSheet.value) {
        // onDismissRequest does nothing, and the sheet state refuses the Hidden value. Scrim taps
        // and swipes therefore cannot close the sheet, and it disappears only when
        // showBottomSheet.value becomes false. That state is passed to both the sheet content and
        // the top bar.
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            containerColor = Color.Transparent,
            dragHandle = null
        ) {
            // The sheet content receives the same snackbar host and coroutine scope as the top
            // bar. It also receives showBottomSheet itself, so it can change the sheet's
            // visibility.
            SignerBottomSheetContent(
                signersViewModel = viewModel,
                templeSnackBarHostState = templeSnackBarHostState,
                showBottomSheet = showBottomSheet,
                signerEmailId = signerEmailId,
                signerName = signerName,
                onSignerUpdated = onSuccessClose,
                coroutineScope = coroutineScope
            )
        }
    }

    // Render full-screen image or main screen
    if (templateShowDialog.value && templateImageUrl.value != null) {
        // The stored Long id is turned into its decimal string before the URL is requested. For
        // example, 42L becomes "42". The URL is rebuilt on every recomposition of this branch.
        var urlOfCpImage = viewModel.apiConfiguration.getFileDownloadUrl(templateImageUrl.value.toString())
        // remember keeps a single ResetStateAction across recompositions. It holds both image
        // states, so the dismiss callback works on the same objects this condition reads.
        val cancelWhenDialogDismissed = remember { ResetStateAction(templateShowDialog, templateImageUrl) }
          showFullScreenImage(
            viewModel.imageLoader,
              urlOfCpImage,
              cancelWhenDialogDismissed
          )
    } else {
        // The Scaffold is replaced entirely while the image is shown, so the list and the overlays
        // are not composed in that state.
        Scaffold(
            topBar = {
                ButtonStateContent(
                    isSignerVtwoJsonValid,
                    isTempleVersion,
                    onClosePressed,
                    buttonState,
                    viewModel,
                    signerEmailId,
                    signerName,
                    onSuccessClose,
                    coroutineScope,
                    templeSnackBarHostState,
                    showBottomSheet
                )
            },
            snackbarHost = {
                FetchWithoutErrorScreenContinuation(templeSnackBarHostState)
            },
            content = { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues)) {
                    // groupingEnabledState is passed to the list as readOnly, and
                    // sortingEnabledState as expanded.
                    val shouldEnable by viewModel.groupingEnabledState.collectAsState()
                    val isVTwoOrTempleVersion by viewModel.sortingEnabledState.collectAsState()
                    // Keying on navController keeps the same handler instance, and so the same
                    // parameter, until the controller changes.
                    val onGroupIdEntered = remember(navController) { GroupSelectionHandler(navController) }
                    // The lambda is remembered per viewModel so SignerListContent keeps a stable
                    // callback. minus drops only the first element equal to user from the
                    // interparty list.
                    val onDeleteUser = remember(viewModel) {
                        { user: AddOrEditSignersList ->
                            viewModel._interpartySigners.value = viewModel._interpartySigners.value.minus(user)
                            // The e-mail's group number is removed before any renumbering. When
                            // grouping is off, no reassignment follows, so the other signers keep
                            // their existing numbers.
                            viewModel.groupNumberByEmail.remove(user.emailId)
                            viewModel.refreshCandidateSigners()
                            // Group numbers are reassigned only when grouping is enabled. Validation,
                            // the list copies and the change flag follow in every case, after the
                            // lists change.
                            if (viewModel.groupingEnabledState.value) {
                                viewModel.assignGroupNumbers()
                            }
                            viewModel.validateGroupSequence()
                            viewModel.copyFlowLists()
                            viewModel.updateHasChanges()
                        }
                    }
                    val onDeleteCpUser = remember(viewModel) {
                        { cpUser: AddOrEditSignersList ->
                            // minus drops only the first element equal to cpUser. The added
                            // counterparties drop every entry with the same e-mail.
                            viewModel._thirdpartySigners.value = viewModel._thirdpartySigners.value.minus(cpUser)
                            viewModel._addedCounterparties.value = viewModel._addedCounterparties.value.filter { it.emailId != cpUser.emailId }
                            viewModel.groupNumberByEmail.remove(cpUser.emailId)
                            // Counterparty removal refreshes the candidate contacts, while
                            // organisation-user removal refreshes the candidate signers.
                            viewModel.refreshCandidateContacts()
                            // Group numbers are reassigned only when grouping is enabled. The
                            // remaining updates run in every case.
                            if (viewModel.groupingEnabledState.value) {
                                viewModel.assignGroupNumbers()
                            }
                            viewModel.validateGroupSequence()
                            viewModel.copyFlowLists()
                            viewModel.updateHasChanges()
                        }
                    }
                    // This removes a representative. Unlike the two removal handlers above, it
                    // refreshes no candidate list before the group and flag updates.
                    val onButtonClick = remember(viewModel) {
                        { representative: AddOrEditSignersList ->
                            // minus removes only the first element equal to representative.
                            viewModel._representatives.value = viewModel._representatives.value.minus(representative)
                            viewModel.groupNumberByEmail.remove(representative.emailId)
                            if (viewModel.groupingEnabledState.value) {
                                viewModel.assignGroupNumbers()
                            }
                            viewModel.validateGroupSequence()
                            viewModel.copyFlowLists()
                            viewModel.updateHasChanges()
                        }
                    }
                    // The argument is the representative's index.
                    val onObligationResult = remember(navController) {
                        { customerId: Int ->
                            navController.navigate(Screen.EditRepresentative(customerId))
                        }
                    }
                    // The replacement screen is identified by the signer's e-mail, so signers
                    // sharing an e-mail lead to the same route.
                    val onNavigateToSelectGroup = remember(navController) {
                        { signer: AddOrEditSignersList ->
                            val screen = Screen.ReplaceOrganizationSigner(signer.emailId)
                            navController.navigate(screen)
                        }
                    }
                    // This works the same way as the organisation route above, but opens the
                    // counterparty replacement screen.
                    val onNavigateToSelectCp = remember(navController) {
                        { signer: AddOrEditSignersList ->
                            val screen = Screen.ReplaceCounterpartySigner(signer.emailId)
                            navController.navigate(screen)
                        }
                    }

                    // The FetchPairContinuation is built once per viewModel and wrapped in a
                    // (Boolean) -> Unit. The trailing Unit discards whatever invoke returns.
                    val onLoadInviteUserZuid = remember(viewModel) {
                        FetchPairContinuation(viewModel).let { fetchPair -> { enabled: Boolean -> fetchPair.invoke(enabled); Unit } }
                    }

                    // The handler is rebuilt when viewModel or the scope changes. The snackbar
                    // host needs no key because it is remembered without keys above.
                    val onGypsy = remember(viewModel, coroutineScope) {
                        GroupChangeHandler(viewModel, coroutineScope, templeSnackBarHostState)
                    }

                    // This is remembered with no keys because the two image states never change
                    // identity. Each click forwards a Long id to ActionFragment, which holds the
                    // same states that the image branch above checks.
                    val onCpClick = remember {
                        ActionFragment(templateImageUrl, templateShowDialog).let { showImage -> { id: Long -> showImage.invoke(id); Unit } }
                    }

                    // The list receives the three collected lists as signers, groups and extras,
                    // the stage as fromScreen, and the header flag as isSignerVtwoJsonValid. Every
                    // edit and removal goes through the callbacks built above.
                    SignerListContent(
                        imageLoader = viewModel.imageLoader,
                        apiConfig = viewModel.apiConfiguration,
                        stage = fromScreen,
                        showHeader = isSignerVtwoJsonValid,
                        signers = mergedSelectedSigners,
                        groups = mergedThirdpartySigners,
                        extras = mergedRepresentatives,
                        readOnly = shouldEnable,
                        expanded = isVTwoOrTempleVersion,
                        onClickedAddSigners = onGroupIdEntered,
                        onRemoveOrganizationUsers = onDeleteUser,
                        onRemoveCpUsers = onDeleteCpUser,
                        onRemoveRepUsers = onButtonClick,
                        onEditRepUsers = onObligationResult,
                        onEditUser = onNavigateToSelectGroup,
                        onEditCpUser = onNavigateToSelectCp,
                        onSignOrderEnabled = onLoadInviteUserZuid,
                        onSigningOrderChanged = onGypsy,
                        onCpClick = onCpClick
                    )

                    // This is drawn after the list inside the same Box, so the spinner covers the
                    // list while a counterparty is being added.
                    if (isAddingCounterparty) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = colorResource(id = R.color.darkGreen)
                            )
                        }
                    }

                    // This is a separate 232 dp square panel at 50% black, centred over the
                    // content. It can appear together with the counterparty spinner, since both
                    // flags are checked independently.
                    if (isSavingSigners) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(232.dp)
                                .height(232.dp)
                                .background(
                                    Color.Black.copy(alpha = 0.5F)
                                )
                        ) {
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(48.dp),
                                    color = Color.White
                                )

                                Spacer(modifier = Modifier.height(16.dp))

                                // The message sits 16 dp below the 48 dp spinner and is centred
                                // horizontally in the column.
                                Text(
                                    text = stringResource(R.string.continue_updating_signers),
                                    color = Color.White,
                                    fontSize = 16.sp
                                )
                            }
                        }
                    }
                        }
            }
        )
    }
}

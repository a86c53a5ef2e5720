/*
 * Renders the signer-management screen: a top bar with back navigation and actions, a selectable
 * list of candidate signers, a floating action menu and a bottom-sheet form for adding a signer.
 * View-model flows (error text, loading flag, available, added and third-party signers) feed
 * composable state, and an effect rebuilds the local selectable list whenever the available or
 * added signers change. A contact picked on the contacts screen comes back through the current
 * back-stack entry's saved state, fills the name and email fields and opens the sheet. The form's
 * buttons call submitSigner or addSignerIfValid, whose callbacks clear the form and, for
 * submitSigner, also close the sheet.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController

import com.zoho.contract.viewmodel.AddOrEditSignersList

import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import kotlinx.coroutines.launch

/**
 * emailId picks the signer to preselect and keep listed even if already added; title is passed, as
 * an empty string when null, to both submit helpers; canEdit and emailId go only to the top bar
 * actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignersScreen(
    viewModel: SignersViewModel,
    navController: NavController,
    title: String?,
    emailId: String?,
    canEdit: Boolean
) {
    // One colour state is shared by the outer box and the filler box. renderFabMenu changes
    // it through its last callback.
    val background = remember { mutableStateOf(Color.LightGray) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val errorMessage by viewModel.errorMessageState.collectAsState()
    val isLoadingState = viewModel.isAddingCounterpartyState.collectAsState()
    val isLoading by isLoadingState
    val addedSigners by viewModel.addedCounterpartiesState.collectAsState()
    // Keyed on the message, so each new non-null text shows one short snackbar; showSnackbar
    // suspends until it times out or is dismissed, and resetting the view-model value to null then
    // lets the same text show again later, because the key changes from null back to that text.
    LaunchedEffect(errorMessage) {
        if (errorMessage == null) return@LaunchedEffect
        val result = snackbarHostState.showSnackbar(
            message = errorMessage ?: "",
            duration = SnackbarDuration.Short
        )
        if (result == SnackbarResult.Dismissed) viewModel._errorMessage.value = null
    }
    // Handed with its setter to fillContactFields; clearForm resets it to false after each add or
    // cancel.
    val resultReceived = remember { mutableStateOf(false) }
    // The contacts screen hands its pick back under "contactData" (NavDeepLinkHandler).
    val savedResult = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<Pair<String, String?>>("contactData")
    val showBottomSheet = remember { mutableStateOf(false) }
    // The sheet opens fully expanded rather than half-way, and every state change, including
    // swiping it hidden, is accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    // Kept as the inverse of the sheet flag by the effect below and passed to renderFabMenu.
    val showBottomBar = remember { mutableStateOf(true) }
    // Each pair is a value read on recomposition and its setter, which is shared with
    // fillContactFields and renderSignerForm.
    val (signerName, setSignerName) = remember { mutableStateOf("") }
    val (signerEmail, setSignerEmail) = remember { mutableStateOf("") }
    val (signerRole, setSignerRole) = remember { mutableStateOf("") }
    val (signerNote, setSignerNote) = remember { mutableStateOf("") }
    val (isChecked, setChecked) = remember { mutableStateOf(false) }
    val availableSigners by viewModel.candidateSignersState.collectAsState()
    val signerList = remember { mutableStateListOf<AddOrEditSignersList>() }
    val selectedSigner = remember { mutableStateOf<AddOrEditSignersList?>(null) }

    // Rebuild the selectable list from the available signers that are not already added,
    // marking the signer matching emailId as selected.
    LaunchedEffect(availableSigners, addedSigners) {
        signerList.clear()
        // Reads the third-party list's current value without collecting it, so a change to that
        // list alone does not rerun this effect.
        val counterParty = viewModel.thirdpartySignersState.value.firstOrNull { it.emailId == emailId }
        // Taking emailId out of the added set keeps the edited signer visible. Example: added {a,
        // b}, emailId b, available {a, b, c} gives the list b (selected), c.
        val addedEmails = addedSigners.map { it.emailId }.toMutableSet()
        addedEmails.remove(emailId)
        signerList.addAll(
            availableSigners
                .filter { !addedEmails.contains(it.emailId) }
                .map { it.copy(selected = it.emailId == emailId) }
        )
        // When the edited signer is not among the available ones, the matching third-party entry
        // is appended as selected; if there is no such entry, nothing is added and no signer ends
        // up selected.
        if (emailId != null && signerList.none { it.emailId == emailId }) {
            counterParty?.let {
                signerList.add(it.copy(selected = true))
            }
        }
        // Null when emailId is null or no listed signer has that email.
        selectedSigner.value = signerList.firstOrNull { it.emailId == emailId }
    }

    LaunchedEffect(showBottomSheet.value) {
        showBottomBar.value = !showBottomSheet.value
    }

    // Null when there is no current back-stack entry, in which case no contact result is observed.
    if (savedResult != null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered so each recomposition passes the same observer with the same owner, which
        // LiveData ignores instead of registering it again.
        val observer = remember {
            Observer<Pair<String, String?>> { contact ->
                // A picked contact fills name and email (as on the add-counterparty screen),
                // clears the checkbox, then opens the add sheet.
                fillContactFields(
                    contact,
                    resultReceived.value,
                    { resultReceived.value = it },
                    setSignerName,
                    setSignerEmail,
                    { },
                    { showBottomSheet.value = true }
                )
                // Done after fillContactFields so the checkbox always starts cleared for a picked
                // contact.
                setChecked(false)
            }
        }
        savedResult.observe(lifecycleOwner, observer)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(text = "Signers") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    SignerTopBarContent2(navController, viewModel, selectedSigner, isLoadingState, emailId, canEdit)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = 2131099835),
                    scrolledContainerColor = colorResource(id = 2131099835)
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) {
                Snackbar { Text(text = errorMessage.orEmpty()) }
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(background.value)
                .padding(paddingValues)
                .systemBarsPadding()
                .imePadding()
        ) {
            // The placeholder shows only while loading with nothing available yet; once signers
            // exist, the list stays visible during later loads.
            if (isLoading && availableSigners.isEmpty()) {
                EmptyUsersPlaceholder()
            } else {
                SelectedUsersPanel(
                    viewModel.apiConfiguration,
                    signerList,
                    selectedSigner.value,
                    { signer: AddOrEditSignersList ->
                        selectedSigner.value = signer
                        // Rewrites every entry so the selected flag is true only where the email
                        // matches the picked signer. Example: list a, b, c with b picked gives
                        // false, true, false; entries that share an email are all marked.
                        for (index in signerList.indices) {
                            signerList[index] =
                                signerList[index].copy(selected = signerList[index].emailId == signer.emailId)
                        }
                    },
                    { signer: AddOrEditSignersList? -> selectedSigner.value = signer },
                    { _: AddOrEditSignersList -> }
                )
                // Fills the space below the list with the shared background, so the dimmed colour
                // from the expanded menu covers the whole area.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(background.value)
                ) {}
                // Asks for the single permission named when renderFabMenu launches it; only a
                // grant opens the contacts screen, and a denial does nothing.
                val launcher = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { isGranted ->
                    if (isGranted) navController.navigate(Screen.ContactsScreen)
                }
                // The first callback opens contacts directly, the second opens the add sheet, and
                // the third dims the background to half-transparent black while the menu is
                // expanded and restores light grey when it collapses.
                renderFabMenu(
                    Modifier.padding(end = 16.dp, bottom = 16.dp),
                    showBottomBar.value,
                    launcher,
                    context,
                    { navController.navigate(Screen.ContactsScreen) },
                    { showBottomSheet.value = true },
                    { isExpanded ->
                        background.value = if (isExpanded) Color.Black.copy(alpha = 0.5f) else Color.LightGray
                    }
                )
                // The sheet is composed only while the flag is true; dismissing it by tapping
                // outside or swiping sets the flag back to false.
                if (showBottomSheet.value) {
                    ModalBottomSheet(
                        onDismissRequest = { showBottomSheet.value = false },
                        sheetState = sheetState,
                        shape = RoundedCornerShape(4),
                        containerColor = Color.LightGray.copy(alpha = 0.5f),
                        dragHandle = null
                    ) {
                        // Clears the form and the picked-contact flag once a signer is added or the
                        // sheet is cancelled.
                        val clearForm = {
                            setSignerName("")
                            setSignerEmail("")
                            setSignerRole("")
                            setSignerNote("")
                            setChecked(false)
                            resultReceived.value = false
                        }
                        // Cancel and Add both clear the form and close the sheet, Add only through
                        // submitSigner's callback; Add-and-new clears the fields but keeps the
                        // sheet open for the next signer.
                        renderSignerForm(
                            signerName,
                            signerEmail,
                            signerRole,
                            signerNote,
                            setSignerName,
                            setSignerEmail,
                            setSignerRole,
                            setSignerNote,
                            onCancel = {
                                clearForm()
                                scope.launch { showBottomSheet.value = false }
                            },
                            onAdd = {
                                submitSigner(viewModel, title.orEmpty(), signerName, signerEmail, signerNote, signerRole) {
                                    clearForm()
                                    // Closing only sets the flag, so the sheet leaves the
                                    // composition directly without sheetState being asked to hide
                                    // first.
                                    scope.launch { showBottomSheet.value = false }
                                }
                            },
                            onAddAndNew = {
                                addSignerIfValid(viewModel, title.orEmpty(), signerName, signerEmail, signerNote, signerRole) {
                                    // Unlike Add, the sheet flag stays true here, so the emptied
                                    // form remains on screen.
                                    clearForm()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the Compose screen for managing contract signers: a list picker fed by SignersViewModel
 * flows, a floating menu, and a bottom-sheet form for entering a signer by hand.
 * renderManageSignersScreen owns all screen state in remembered values and passes it down to
 * renderFabMenu, renderSignerForm and renderTopBar as plain values plus callbacks. A signer typed
 * into the form reaches the view model through submitSigner or addSignerIfValid, which call
 * addCounterparty only after the name and email pass their checks. A contact placed in the back
 * stack entry's saved state prefills the form and opens the sheet. View model error messages are
 * shown once in a snackbar and then cleared.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Patterns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import java.util.Locale
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils.appFontFamily
import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate

/**
 * Composes nothing when showFab is false. Each tap on a menu item is routed by comparing its label
 * text, so the labels built here must stay distinct and must match the strings compared in
 * onItemClick.
 */
@Composable
fun renderFabMenu(
    modifier: Modifier,
    showFab: Boolean,
    permissionLauncher: ActivityResultLauncher<String>,
    context: Context,
    onClickedOpenContact: () -> Unit,
    onClickedOpenBottomSheet: () -> Unit,
    onFabStateChanged: (isExpanded: Boolean) -> Unit
) {
    if (showFab) {
        val fabItems = listOf(
            Pair(
                FABItem1(painterResource(R.drawable.ic_contact)),
                context.getString(R.string.cp_enter_manually)
            ),
            Pair(
                FABItem1(painterResource(R.drawable.ic_add_black_24dp)),
                context.getString(R.string.done)
            )
        )
        // The manual-entry label opens the form sheet. Any other label takes the contacts path: it
        // opens the contacts screen straight away if READ_CONTACTS is already granted, and
        // otherwise asks for the permission first.
        SignerFabMenu(
            modifier = modifier,
            items = fabItems,
            fabItem = FABItem1(painterResource(R.drawable.ic_choose_contact)),
            onItemClick = { label ->
                if (label == context.getString(R.string.cp_enter_manually)) {
                    onClickedOpenBottomSheet()
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    onClickedOpenContact()
                } else {
                    // The result comes back to the launcher the caller created, so any navigation
                    // after the grant happens in that launcher's callback and not here.
                    permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }
            },
            onStateChange = {
                onFabStateChanged(it)
            })
    }
}

private val emailRegex = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}".toRegex()

/**
 * The caller owns the four field values and their setters, which lets it clear the form after an
 * add or cancel. This composable keeps only the flags for focus and validation. The buttons check
 * name and email the same way the error text does.
 */
@Composable
fun renderSignerForm(
    name: String,
    email: String,
    phone: String,
    job: String,
    setName: (String) -> Unit,
    setEmail: (String) -> Unit,
    setPhone: (String) -> Unit,
    setJob: (String) -> Unit,
    onCancel: () -> Unit,
    onAdd: () -> Unit,
    onAddAndNew: () -> Unit,
) {
    val isNameTouched = remember { mutableStateOf(false) }
    val isEmailTouched = remember { mutableStateOf(false) }
    // Kept in step by onFocusChanged so that the email error waits until the user leaves the field
    // instead of flagging every keystroke.
    val isEmailFocused = remember { mutableStateOf(false) }
    // Set by either add button. Once it is true, the name and email errors show even for fields
    // the user never touched.
    val isTriedSubmit = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The email error shows after a submit attempt, or once the edited field has lost focus
    val emailInvalid = (isTriedSubmit.value || (isEmailTouched.value && !isEmailFocused.value)) &&
        (email.isBlank() || !(email.matches(emailRegex)))

    Box(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp).imePadding()) {
            Text(
                text = stringResource(id = R.string.cp_enter_manually),
                color = colorResource(R.color.title_text),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The name error appears only after a submit attempt with a blank name; typing into
            // the field alone never raises it.
            OutlinedTextField(
                value = name,
                onValueChange = {
                    isNameTouched.value = true
                    setName(it)
                },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                label = {
                    Text(stringResource(id = R.string.cp_name))
                },
                supportingText = {
                    if (isTriedSubmit.value && name.isBlank()) {
                        Row {
                            Image(painterResource(R.drawable.ic_error), "", Modifier.size(14.dp))
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = stringResource(R.string.name_required),
                                color = colorResource(R.color.text_color),
                                fontFamily = appFontFamily
                            )
                        }
                    }
                },
                isError = isTriedSubmit.value && name.isBlank(),
                maxLines = 2,
                minLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = colorResource(R.color.text_color),
                    focusedBorderColor = colorResource(R.color.border_color),
                    unfocusedBorderColor = colorResource(R.color.border_color),
                    errorBorderColor = colorResource(R.color.error_color),
                    errorSupportingTextColor = colorResource(R.color.error_color),
                    focusedLabelColor = colorResource(R.color.text_color),
                    unfocusedLabelColor = colorResource(R.color.text_color),
                    errorLabelColor = colorResource(R.color.text_color)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Example: the user types a@b and moves to another field. Touched is true and focused
            // is false, a@b fails emailRegex, and the invalid-email message shows. The error stays
            // until the text matches or the flags are reset.
            OutlinedTextField(
                value = email,
                onValueChange = {
                    isEmailTouched.value = true
                    setEmail(it)
                },
                modifier = Modifier.fillMaxWidth().onFocusChanged { isEmailFocused.value = it.isFocused },
                label = {
                    Text(stringResource(id = R.string.email))
                },
                supportingText = {
                    if (emailInvalid) {
                        Row {
                            Image(painterResource(R.drawable.ic_error), "", Modifier.size(14.dp))
                            Spacer(modifier = Modifier.width(5.dp))
                            // A blank value gets the address prompt and a malformed value gets the
                            // invalid message; the two cases never overlap.
                            if (email.isBlank())
                                Text(stringResource(id = R.string.cp_email_address))
                            else if (!(email.matches(emailRegex)))
                                Text(stringResource(id = R.string.invalid_email))
                        }
                    }
                },
                isError = emailInvalid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                maxLines = 2,
                minLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = colorResource(R.color.text_color),
                    focusedBorderColor = colorResource(R.color.border_color),
                    unfocusedBorderColor = colorResource(R.color.border_color),
                    errorBorderColor = colorResource(R.color.error_color),
                    errorSupportingTextColor = colorResource(R.color.error_color),
                    focusedLabelColor = colorResource(R.color.text_color),
                    unfocusedLabelColor = colorResource(R.color.text_color),
                    errorLabelColor = colorResource(R.color.text_color)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Job title and phone have no validation and are handed to the caller exactly as
            // typed.
            OutlinedTextField(
                value = job,
                onValueChange = { setJob(it) },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(stringResource(id = R.string.job_title))
                },
                maxLines = 2,
                minLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = colorResource(R.color.text_color),
                    focusedBorderColor = colorResource(R.color.border_color),
                    unfocusedBorderColor = colorResource(R.color.border_color),
                    errorBorderColor = colorResource(R.color.error_color),
                    errorSupportingTextColor = colorResource(R.color.error_color),
                    focusedLabelColor = colorResource(R.color.text_color),
                    unfocusedLabelColor = colorResource(R.color.text_color)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = phone,
                onValueChange = { setPhone(it) },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(stringResource(id = R.string.phone))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                maxLines = 2,
                minLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedBorderColor = colorResource(R.color.border_color),
                    unfocusedBorderColor = colorResource(R.color.border_color),
                    errorBorderColor = colorResource(R.color.error_color),
                    errorSupportingTextColor = colorResource(R.color.error_color)
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // All three buttons clear focus first, so isEmailFocused drops to false before any
            // flag is reset or checked.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Resets every validation flag so the form opens clean next time. Clearing the
                // field values is left to onCancel.
                ActionTextButton(stringResource(R.string.back)) {
                    focusManager.clearFocus()
                    isEmailTouched.value = false
                    isNameTouched.value = false
                    isTriedSubmit.value = false
                    onCancel()
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Sets isTriedSubmit before the check, so invalid input leaves the errors showing
                // and the callback is not called. Valid input resets the flags so the next signer
                // starts without errors.
                ActionTextButton(stringResource(R.string.add_and_next)) {
                    focusManager.clearFocus()
                    isTriedSubmit.value = true
                    if (name.isNotBlank() && email.isNotBlank() && email.matches(emailRegex)) {
                        isTriedSubmit.value = false
                        isEmailTouched.value = false
                        isNameTouched.value = false
                        onAddAndNew()
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Same checks as the button before it; the only difference is the callback, and
                // the caller decides whether the sheet stays open.
                ActionTextButton(stringResource(R.string.add)) {
                    focusManager.clearFocus()
                    isTriedSubmit.value = true
                    if (name.isNotBlank() && email.isNotBlank() && email.matches(emailRegex)) {
                        isTriedSubmit.value = false
                        isEmailTouched.value = false
                        isNameTouched.value = false
                        onAdd()
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Holds all screen state and turns view model flows into UI. The signer picker, FAB and form sheet
 * are composed inside a Scaffold, unless a profile photo is open, in which case the photo replaces
 * the whole screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderManageSignersScreen(
    viewModel: SignersViewModel,
    navController: NavController,
    counterpartyApiName: String
) {
    // Written by the FAB menu's state callback and drawn as a full-size box behind the menu.
    val overlayColor = remember { mutableStateOf(Color.Transparent) }
    val isUpdating = viewModel.isSavingSignersState.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val isLoading = viewModel.isAddingCounterpartyState.collectAsState()

    // Starts as true and is handed to RefreshUsersCallback. renderTopBar enables the done action
    // only while it is true.
    val isSignerListScreen = remember { mutableStateOf(true) }
    val showProfileImage = remember { mutableStateOf(false) }
    // The zuid and showProfileImage must both be set before the photo view opens; closing the
    // photo clears both.
    val selectedZuid = remember { mutableStateOf<Long?>(null) }
    val isEmailInvalid = remember { mutableStateOf(false) }

    // This is null when there is no current back stack entry, and then no contact observer is
    // registered. Values are read under the "contactData" key (NavDeepLinkHandler sets it) as a name with an optional email.
    val contactLiveData = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<Pair<String, String?>>("contactData")

    // Vetoing the Hidden value stops the sheet from being swiped away. It closes only when
    // bottomSheetVisible becomes false, which removes the ModalBottomSheet from composition.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val bottomSheetVisible = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val isFabVisible = remember { mutableStateOf(true) }

    // Form values live here and not in renderSignerForm, so the contact observer and the add and
    // cancel callbacks can fill or clear them.
    val (newName, setNewName) = remember { mutableStateOf("") }
    val (newEmail, setNewEmail) = remember { mutableStateOf("") }
    val (newPhone, setNewPhone) = remember { mutableStateOf("") }
    val (newJob, setNewJob) = remember { mutableStateOf("") }
    // Set to true once a contact has filled the form, and back to false whenever the form is
    // cleared.
    val (isContactProcessed, setContactProcessed) = remember { mutableStateOf(false) }

    val addedSigners = viewModel.addedCounterpartiesState.collectAsState()
    val existingSigners = viewModel.candidateSignersState.collectAsState()
    val removedSigners = viewModel.candidateSignersState.collectAsState()

    // Local copies that the picker's callbacks change directly. They are rebuilt from the view
    // model whenever its flows emit, which drops any local moves made since.
    val signerList = remember { mutableStateListOf<AddOrEditSignersList>() }
    val otherSigners = remember { mutableStateListOf<AddOrEditSignersList>() }
    // Recomputed whenever signerList changes, so the done action turns on as soon as one signer is
    // in the list.
    val hasChanges = remember { derivedStateOf { signerList.isNotEmpty() } }

    // Leaves room under the list for the FAB once there are signers shown
    val fabBottomPadding = if (addedSigners.value.isEmpty() && signerList.isEmpty()) 16.dp else 78.dp

    // Opens the contacts screen only when the permission is granted; a denial leaves the screen
    // unchanged.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            navController.navigate(Screen.ContactsScreen)
        }
    }

    val snackbarMessage = viewModel.errorMessageState.collectAsState()

    // Runs once on entry so that an error left from an earlier visit is not shown as a snackbar.
    LaunchedEffect(Unit) {
        viewModel._errorMessage.value = null
    }

    // showSnackbar suspends until the snackbar is dismissed, and only then is the message cleared.
    // Clearing it lets the same text show again later, because an unchanged value would not
    // restart this effect.
    LaunchedEffect(snackbarMessage.value) {
        val message = snackbarMessage.value
        if (!message.isNullOrEmpty()) {
            snackbarHostState.showSnackbar(message)
            viewModel._errorMessage.value = null
        }
    }

    // Keyed on all three flows; any emission replaces both local lists wholesale.
    LaunchedEffect(addedSigners.value, existingSigners.value, removedSigners.value) {
        signerList.clear()
        signerList.addAll(addedSigners.value)
        otherSigners.clear()
        otherSigners.addAll(removedSigners.value)
    }

    // The FAB is hidden while the bottom sheet is open
    LaunchedEffect(bottomSheetVisible.value) {
        isFabVisible.value = !bottomSheetVisible.value
    }

    // The observer receives a name and an optional email, fills the form, records whether that
    // email passes isValidEmail, and opens the sheet.
    if (contactLiveData != null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered so the same Observer instance is passed to observe() on every recomposition.
        val contactObserver = remember {
            Observer<Pair<String, String?>> { contact ->
                fillContactFields(
                    contact,
                    false,
                    setContactProcessed,
                    setNewName,
                    setNewEmail,
                    { isEmailInvalid.value = !isValidEmail(it) },
                    { bottomSheetVisible.value = true }
                )
            }
        }
        contactLiveData.observe(lifecycleOwner, contactObserver)
    }

    // Example: a zuid of 123L becomes "123" for getFileDownloadUrl. While the photo is open, the
    // Scaffold and the sheet are not composed.
    if (showProfileImage.value && selectedZuid.value != null) {
        val zuid = selectedZuid.value.toString()
        val photoUrl = viewModel.apiConfiguration.getFileDownloadUrl(zuid)
        showImageWithClose(viewModel.imageLoader, {
            showProfileImage.value = false
            selectedZuid.value = null
        }, photoUrl)
    } else {
        // The done action gets a RefreshUsersCallback built from the nav controller, the view
        // model, the screen flag and the current signerList.
        Scaffold(
            modifier = Modifier.navigationBarsPadding(),
            topBar = {
                renderTopBar(
                    isSignerListScreen.value,
                    isLoading.value,
                    hasChanges.value,
                    onDoneClicked = RefreshUsersCallback(navController, viewModel, isSignerListScreen, signerList),
                    onBackClicked = {
                        navController.popBackStack()
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState) { data ->
                    renderStatusIcon(data, !snackbarMessage.value.isNullOrEmpty())
                }
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues).navigationBarsPadding().imePadding()) {
                // The placeholder shows only while a counterparty add is running and there are no
                // candidate signers; otherwise the picker shows.
                if (isLoading.value && existingSigners.value.isEmpty()) {
                    EmptyUsersPlaceholder()
                } else {
                    // The first two callbacks move a signer between the two local lists, removing
                    // it from one and adding it to the other. The third opens that signer's
                    // profile photo.
                    SignerUserPicker(
                        viewModel.imageLoader,
                        viewModel.apiConfiguration,
                        2,
                        otherSigners,
                        signerList,
                        { signer ->
                            otherSigners.remove(signer)
                            signerList.add(signer)
                        },
                        { signer ->
                            signerList.remove(signer)
                            otherSigners.add(signer)
                        },
                        { signer ->
                            selectedZuid.value = signer.zuid
                            showProfileImage.value = true
                        }
                    )
                    // Drawn over the picker while signers are being saved; it does not block
                    // touches on its own.
                    if (isUpdating.value) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = colorResource(R.color.accent_color))
                        }
                    }
                    val onOpenContact = {
                        navController.navigate(Screen.ContactsScreen)
                    }
                    // Dims the content while the FAB menu is expanded
                    Box(modifier = Modifier.fillMaxSize().background(overlayColor.value))
                    // The padding from fabBottomPadding moves the menu up once signers are listed.
                    // Expanding the menu dims the content with a half-opaque black overlay, and
                    // collapsing it clears the overlay.
                    renderFabMenu(
                        Modifier.padding(end = 16.dp, bottom = fabBottomPadding),
                        isFabVisible.value,
                        permissionLauncher,
                        context,
                        onOpenContact,
                        { bottomSheetVisible.value = true },
                        { isExpanded ->
                            overlayColor.value = if (isExpanded) Color.Black.copy(alpha = 0.5f) else Color.Transparent
                        }
                    )
                }
            }
        }

        // The form is composed only while the flag is true, and each dismiss request sets it back
        // to false.
        if (bottomSheetVisible.value) {
            ModalBottomSheet(
                onDismissRequest = { bottomSheetVisible.value = false },
                sheetState = sheetState,
                shape = RoundedCornerShape(4.dp),
                containerColor = Color.White.copy(alpha = 0.5f),
                dragHandle = null
            ) {
                // Cancel clears all four fields and closes the sheet. Add closes the sheet after a
                // successful submit. Add and next clears the fields but keeps the sheet open for
                // the next signer.
                renderSignerForm(
                    newName,
                    newEmail,
                    newPhone,
                    newJob,
                    setNewName,
                    setNewEmail,
                    setNewPhone,
                    setNewJob,
                    onCancel = {
                        setNewName("")
                        setNewEmail("")
                        setNewPhone("")
                        setNewJob("")
                        setContactProcessed(false)
                        scope.launch { bottomSheetVisible.value = false }
                    },
                    onAdd = {
                        submitSigner(viewModel, counterpartyApiName, newName, newEmail, newJob, newPhone) {
                            // Runs only after submitSigner has accepted the input and called
                            // addCounterparty, so invalid input leaves both the fields and the
                            // sheet as they are.
                            setNewName("")
                            setNewEmail("")
                            setNewPhone("")
                            setNewJob("")
                            setContactProcessed(false)
                            scope.launch { bottomSheetVisible.value = false }
                        }
                    },
                    onAddAndNew = {
                        addSignerIfValid(viewModel, counterpartyApiName, newName, newEmail, newJob, newPhone) {
                            // Does not touch bottomSheetVisible, so the sheet stays open with
                            // empty fields.
                            setNewName("")
                            setNewEmail("")
                            setNewPhone("")
                            setNewJob("")
                            setContactProcessed(false)
                        }
                    }
                )
                // Keeps the form's buttons above the system navigation bar inside the sheet.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
}

/**
 * Writing the value notifies every composable that reads this state, so they recompose.
 */
fun updateBooleanState(stateVariable: MutableState<Boolean>, value: Boolean) {
    stateVariable.value = value
}

/**
 * The caller passes true while the view model still holds a non-empty error message, which gives
 * the snackbar the highlight color. Otherwise it uses the plain text color.
 */
@Composable
fun renderStatusIcon(data: SnackbarData, json: Boolean) {
    Snackbar(
        snackbarData = data,
        containerColor = if (json) colorResource(R.color.snackbar_highlight) else colorResource(R.color.text_color),
        contentColor = Color.White
    )
}

/**
 * Renders the top app bar for the Manage Signers screen.
 * The done action is only enabled while on the signer list, not loading, and with changes to save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderTopBar(
    isSignerListFragment: Boolean,
    isLoading: Boolean,
    contractUpdatedStatus: Boolean,
    onDoneClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // Example: on the list screen, not loading, with one signer picked, the action is enabled and
    // drawn at full alpha. If a load is running, it is drawn at half alpha and taps are ignored.
    val doneButtonEnabled = contractUpdatedStatus && !isLoading && isSignerListFragment
    val doneButtonColor = if (doneButtonEnabled) 1f else 0.5f

    TopAppBar(
        title = {
            Text(text = stringResource(id = R.string.cp_counterparties))
        },
        navigationIcon = {
            IconButton(onClick = { onBackClicked() }) {
                Icon(painterResource(id = R.drawable.ic_arrow_back_black_24dp), "")
            }
        },
        actions = {
            Text(
                text = stringResource(R.string.ok).uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable(enabled = doneButtonEnabled, onClick = { onDoneClicked() }),
                color = colorResource(R.color.accent_color).copy(alpha = doneButtonColor),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.toolbar_color),
            scrolledContainerColor = colorResource(R.color.toolbar_color)
        )
    )
}

/**
 * Checks the input again before calling addCounterparty. The form's regex and isValidEmail must
 * both accept the email before a signer is added, and invalid input does nothing and leaves the
 * fields as they are.
 */
fun submitSigner(
    viewModel: SignersViewModel,
    counterPartyApiName: String,
    name: String,
    email: String,
    job: String,
    phone: String,
    onClearFields: () -> Unit
) {
    // isNotBlank comes first because isValidEmail accepts a blank string.
    if (name.isNotBlank() && email.isNotBlank() && isValidEmail(email)) {
        viewModel.addCounterparty(
            counterPartyApiName,
            name, email, job, phone
        )
        // Called only after addCounterparty, so the caller's clearing and closing steps never run
        // for rejected input.
        onClearFields()
    }
}

/**
 * Uses the same checks and order as submitSigner; the only difference is the callback the caller
 * passes in, which here keeps the sheet open.
 */
fun addSignerIfValid(
    viewModel: SignersViewModel,
    counterPartyApiName: String,
    name: String,
    email: String,
    job: String,
    phone: String,
    onClearFields: () -> Unit
) {
    if (name.isNotBlank() && email.isNotBlank() && isValidEmail(email)) {
        viewModel.addCounterparty(
            counterPartyApiName,
            name, email, job, phone
        )
        onClearFields()
    }
}


/**
 * Fills the name every time it runs. The email is filled and checked only when the contact carries
 * one, so a contact without an email leaves the current email field as it is. The function then
 * marks the contact as processed and opens the sheet; when isContactProcessed is true, it does
 * nothing.
 */
fun fillContactFields(
    contact: Pair<String, String?>,
    isContactProcessed: Boolean,
    setIsProcessed: (Boolean) -> Unit,
    setName: (String) -> Unit,
    setEmail: (String) -> Unit,
    validateEmail: (String) -> Unit,
    showBottomSheet: () -> Unit
) {
    if (!isContactProcessed) {
        val name = contact.first
        val email = contact.second
        setName(name)
        // The check runs on the contact's email alone and reports the result through
        // validateEmail.
        email?.let { em ->
            setEmail(em)
            validateEmail(em)
        }
        // Set before the sheet opens, so the processed flag is already true when the form appears.
        setIsProcessed(true)
        showBottomSheet()
    }
}

/**
 * Returns true for blank input, so callers that need an email must reject blank values themselves.
 * Example: an empty string gives true, and "x" gives false.
 */
fun isValidEmail(email: String): Boolean =
    email.isBlank() || Patterns.EMAIL_ADDRESS.matcher(email).matches()

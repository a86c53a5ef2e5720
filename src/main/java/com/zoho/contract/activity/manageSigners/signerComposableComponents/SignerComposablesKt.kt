/*
 * Renders the editable signer list. SignerListScreen collects the view model's representative,
 * removed, candidate and third-party signer flows, then draws one SignerItem per representative
 * and an add row below a divider. Each row's callbacks are helper objects remembered per index;
 * they write back through the view model or open a contact picker. A contact picked elsewhere
 * comes back through ContactSelectionEffect, and a contacts-permission result goes to a handler
 * that shares errorIndex with the row that asked. The showDialog flag, shared with the top bar
 * actions and the add action, turns validation on, after which validateSignerEmail and a
 * blank-name check mark rows in error.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.util.Patterns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils.appFontFamily
import app.resources.AppResources.getString
import app.contract.viewmodel.SignersViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignerListScreen(viewModel: SignersViewModel, navController: NavController) {
    // Used only by the add row, whose indication is null, so tapping it shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val representativeList = viewModel.representativeListState.collectAsState()
    val allSigners = viewModel.representativesState.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    val isEnabled = representativeList.value.any {
        !it.name.isNullOrBlank() && !it.emailId.isNullOrBlank()
    }

    val removedSigners = viewModel.removedSignersState.collectAsState()
    val candidateSigners = viewModel.candidateSignersState.collectAsState()
    val thirdpartySignerList = viewModel.thirdpartySignersState.collectAsState()
    // The keys are the State holders, not their values, so the validator is built once and reads
    // current values through the holders.
    val validator = remember(removedSigners, candidateSigners, thirdpartySignerList) {
        SignerValidator(removedSigners, candidateSigners, thirdpartySignerList)
    }
    // Holds the index of the row that last asked for contacts permission; SetIndexAction writes it
    // and the permission handler reads it.
    val errorIndex = remember { mutableStateOf<Int?>(null) }
    val onContactResult = remember(viewModel, navController) {
        ConfirmNavigationHandler(viewModel, navController, errorIndex)
    }
    // A single launcher serves every row, so errorIndex is what tells the result handler which row
    // started the request.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onContactResult)

    // Registers the contact observer once per navController, so a contact returned from the picker
    // reaches ContactSelectedUpdater together with the current representative list.
    LaunchedEffect(navController) {
        ContactSelectionEffect(navController, ContactSelectedUpdater(viewModel, representativeList))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SignerTitleContent() },
                navigationIcon = { SignersNavigationIcon(navController, viewModel) },
                actions = {
                    SignersTopBarActions(
                        navController,
                        viewModel,
                        allSigners,
                        representativeList,
                        showDialog,
                        validator,
                        isEnabled
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.top_bar_background),
                    scrolledContainerColor = colorResource(R.color.top_bar_background)
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .imePadding()
        ) {
            // Email errors are computed only while showDialog is true, so no row shows an email
            // error before validation is turned on. Each row is checked against the whole list, so
            // a shared address marks every row that holds it.
            representativeList.value.forEachIndexed { index, representative ->
                val emailError = if (showDialog.value) validateSignerEmail(
                    representative.emailId,
                    viewModel.removedSignersState.value,
                    candidateSigners.value,
                    thirdpartySignerList.value,
                    allSigners.value,
                    representativeList.value
                ) else null
                // The remove icon appears only when more than one row exists, so this button never
                // leaves the list empty.
                SignerItem(
                    permissionLauncher = permissionLauncher,
                    index = index,
                    representative = representative,
                    showRemove = representativeList.value.size > 1,
                    onRemove = remember(viewModel, index) { RemoveSignerAction(viewModel, index) },
                    onUpdate = remember(representativeList, index, viewModel) {
                        // Keyed on index so that after a removal shifts rows, an edit still writes
                        // to the row at its new position.
                        SignerFieldsUpdater(viewModel, representativeList, index)
                    },
                    triggerValidation = showDialog.value,
                    navigateToContactScreen = remember(viewModel, index, navController) {
                        // Carries the row index so the contact picker knows which representative
                        // to fill.
                        NavigateToSignerAction(index, navController, viewModel)
                    },
                    errorMessage = emailError,
                    onRequestPermission = remember(index) { SetIndexAction(index, errorIndex) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Separates the signer rows from the add action.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.list_divider))
            )
            // Tapping anywhere on this right-aligned row runs AddSignerAction, which receives
            // showDialog alongside the view model.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, end = 16.dp, bottom = 8.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(viewModel) { AddSignerAction(viewModel, showDialog) }
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = stringResource(R.string.add_signer),
                    tint = colorResource(R.color.add_action)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = stringResource(R.string.add_signer),
                    color = colorResource(R.color.add_action),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}

/**
 * Draws one signer row: a header with a 1-based number and an optional remove icon, a name field
 * with a contact-picker icon, and an email field. It keeps no text state of its own. Every
 * keystroke sends a copy of the representative with one field replaced to onUpdate, so typed text
 * appears only once the caller's list state holds it. Error styling depends on triggerValidation,
 * the row's name and the errorMessage the caller computed.
 */
@Composable
fun SignerItem(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    enabled: Boolean = true,
    index: Int,
    representative: AddOrEditSignersList,
    showRemove: Boolean,
    onRemove: () -> Unit,
    onUpdate: (AddOrEditSignersList) -> Unit,
    triggerValidation: Boolean,
    navigateToContactScreen: () -> Unit,
    errorMessage: String?,
    onRequestPermission: () -> Unit
) {
    val context = LocalContext.current
    // Rebuilt only when its inputs change. The contact icon hands both the navigation callback and
    // the permission-request callback to ContactsPermissionRequest, which decides which of them to
    // use.
    val onContactClick = remember(navigateToContactScreen, context, onRequestPermission, permissionLauncher) {
        ContactsPermissionRequest(context, navigateToContactScreen, onRequestPermission, permissionLauncher)
    }

    // The name is in error only after validation is triggered and the name is null or blank. The
    // email has no check of its own: a null errorMessage means the email is either valid or not
    // yet checked.
    val isNameError = triggerValidation && representative.name.isNullOrBlank()
    val isEmailError = triggerValidation && errorMessage != null

    Column {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.signer_header_background))
        ) {
            // The index is 0-based, so index 0 is shown as signer 1. The enabled flag defaults to
            // true, and the screen never passes it.
            if (enabled) {
                Text(
                    text = stringResource(R.string.signer_title, index + 1),
                    modifier = Modifier.padding(16.dp),
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            }
            // Mirrors showRemove from the caller, which is false when this is the only row.
            if (showRemove) {
                Image(
                    painter = painterResource(R.drawable.ic_remove),
                    contentDescription = stringResource(R.string.remove),
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { onRemove() }
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(colorResource(R.color.item_divider))
        )

        // A null name shows as an empty field. maxLines of 2 lets long names wrap instead of
        // scrolling on one line.
        OutlinedTextField(
            value = representative.name ?: "",
            onValueChange = { newValue ->
                onUpdate(representative.copy(name = newValue))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            label = { SignerHeadingContent() },
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_contact),
                    contentDescription = stringResource(R.string.choose_contact),
                    modifier = Modifier.clickable { onContactClick() }
                )
            },
            supportingText = {
                if (triggerValidation && representative.name.isNullOrBlank()) {
                    // Uses the same condition as isNameError, so the message and the red border
                    // appear and disappear together.
                    Row {
                        Image(
                            painter = painterResource(R.drawable.ic_error),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp)
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = stringResource(R.string.name_required),
                            color = colorResource(R.color.error_text),
                            fontFamily = appFontFamily
                        )
                    }
                }
            },
            isError = isNameError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            maxLines = 2,
            colors = OutlinedTextFieldDefaults.colors(
                errorSupportingTextColor = colorResource(R.color.error_text),
                errorBorderColor = colorResource(R.color.error_text),
                errorLabelColor = colorResource(R.color.error_text),
                focusedBorderColor = colorResource(R.color.text_field_border),
                unfocusedBorderColor = colorResource(R.color.text_field_border),
                unfocusedLabelColor = colorResource(R.color.text_field_label),
                focusedLabelColor = colorResource(R.color.text_field_label),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent
            )
        )

        // The email field shows the exact message returned by validateSignerEmail as its
        // supporting text.
        OutlinedTextField(
            value = representative.emailId ?: "",
            onValueChange = { newValue ->
                onUpdate(representative.copy(emailId = newValue))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            label = { SignerSubtitleContent() },
            supportingText = {
                if (triggerValidation && errorMessage != null) {
                    // Uses the same condition as isEmailError, keeping the border and the message
                    // in step.
                    Row {
                        Image(
                            painter = painterResource(R.drawable.ic_error),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp)
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = errorMessage,
                            color = colorResource(R.color.error_text),
                            fontFamily = appFontFamily
                        )
                    }
                }
            },
            isError = isEmailError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            maxLines = 2,
            colors = OutlinedTextFieldDefaults.colors(
                errorSupportingTextColor = colorResource(R.color.error_text),
                errorBorderColor = colorResource(R.color.error_text),
                errorLabelColor = colorResource(R.color.error_text),
                focusedBorderColor = colorResource(R.color.text_field_border),
                unfocusedBorderColor = colorResource(R.color.text_field_border),
                unfocusedLabelColor = colorResource(R.color.text_field_label),
                focusedLabelColor = colorResource(R.color.text_field_label),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent
            )
        )
    }
}

/**
 * Returns null when the email passes every check; otherwise it returns the localized message of
 * the first failed check. The order is fixed: blank, bad format, present in availableUsers,
 * present in either counterparty list, then repeated among the representatives. All address
 * comparisons ignore case.
 */
fun validateSignerEmail(
    email: String?,
    availableUsers: List<AddOrEditSignersList>,
    availableCounterpartyUsers: List<AddOrEditSignersList>,
    selectedCounterpartyUsers: List<AddOrEditSignersList>,
    selectedRepresentatives: List<AddOrEditSignersList>,
    localRepresentatives: List<AddOrEditSignersList>
): String? {
    // A null email becomes empty, so it fails the blank check instead of reaching the pattern.
    val emailValue = email.orEmpty()
    if (emailValue.isBlank()) return getString(R.string.email_cannot_be_blank)
    // Patterns.EMAIL_ADDRESS must match the whole string, so "ann@" fails here with the
    // valid-email message.
    if (emailValue.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
        return getString(R.string.valid_email_string)
    }
    if (availableUsers.any {
            it.emailId.equals(emailValue, ignoreCase = true)
        }) {
        return getString(R.string.current_signer_error)
    }
    // A match in either counterparty list gives the same pending-signer message.
    if (availableCounterpartyUsers.any {
            it.emailId.equals(emailValue, ignoreCase = true)
        }) {
        return getString(R.string.pending_signer_error)
    }
    if (selectedCounterpartyUsers.any {
            it.emailId.equals(
                emailValue,
                ignoreCase = true
            )
        }) {
        return getString(R.string.pending_signer_error)
    }
    // The same address may appear only once among the chosen and locally added representatives
    val combinedSigners = selectedRepresentatives + localRepresentatives
    if (combinedSigners.count { it.emailId.equals(emailValue, ignoreCase = true) } > 1) {
        return getString(R.string.selected_signer_error)
    }
    return null
}

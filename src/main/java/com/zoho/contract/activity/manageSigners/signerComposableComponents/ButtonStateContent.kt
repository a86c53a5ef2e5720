/*
 * Draws the signer screen's top app bar. The title is a bold one-line hint chosen from the enabled
 * and error flags, and the navigation slot is an icon button that runs onClick. The actions slot
 * takes the content SignerTopAppBarActions builds from the flags, the view model, the signer's
 * e-mail and role, the menu callback, the scope, the snackbar host and the saving state.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import com.zoho.contract.R
import kotlinx.coroutines.CoroutineScope
import app.contract.viewmodel.SignersViewModel

/**
 * Material 3 marks TopAppBar as experimental, so calling it requires this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonStateContent(
    isEnabled: Boolean,
    isError: Boolean,
    onClick: () -> Unit,
    buttonState: ButtonState,
    viewModel: SignersViewModel,
    signerEmail: String,
    signerRole: String,
    onMenuItemSelected: (Int) -> Unit,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    isSaving: MutableState<Boolean>
) {
    // The scrolled colour has the same value, so the bar stays one colour when content scrolls
    // beneath it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = colorResource(R.color.mcc_primary_color_base),
        scrolledContainerColor = colorResource(R.color.mcc_primary_color_base)
    )
    // isSaving is passed as the same state instance, not as a copied value.
    TopAppBar(
        title = { SignerHintText(isEnabled, isError) },
        navigationIcon = { SignerActionSheet(onClick) },
        actions = SignerTopAppBarActions(isEnabled, isError, buttonState, viewModel, signerEmail, signerRole, onMenuItemSelected, coroutineScope, snackbarHostState, isSaving).SignerTopAppBarActions,
        colors = colors
    )
}

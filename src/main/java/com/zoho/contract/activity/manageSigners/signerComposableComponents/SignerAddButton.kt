package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.contract.viewmodel.SignersViewModel

/**
 * Button whose handler resets the representative list to one blank entry and then pops the back
 * stack; the handler is rebuilt when either the view model or the nav controller changes
 */
@Composable
fun SignersNavigationIcon(navController: NavController, viewModel: SignersViewModel) {
    // Reuse the remembered click handler unless one of its inputs changed
    val onClick = remember(viewModel, navController) { ResetSignersAction(navController, viewModel) }
    IconButton(onClick = onClick) { SignerIconContent() }
}

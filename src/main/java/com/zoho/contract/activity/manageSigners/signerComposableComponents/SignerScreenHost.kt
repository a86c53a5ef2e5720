package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel
import java.util.Locale

/**
 * Function to display and manage the signer selection screen.
 *  1. **State Management**:
 *    - Collects the selected signers, candidate signers and the loading state from the `viewModel`.
 *    - Keeps the list of signers (`signersList`) and the signer being edited (`editedSigner`).
 *
 *  2. **Syncing**:
 *    - Refreshes the signer list whenever the selected or candidate signers change.
 *
 *  3. **Layout**:
 *    - Shows a Scaffold with a top bar and the signer list content.
 */
@Composable
fun ShowSigners(
    viewModel: SignersViewModel,
    navController: NavController,
    type: String?,
    isUpgrade: Boolean
) {

    // collectAsState recomposes this screen on every emission from these flows.
    val selectedSigners = viewModel.selectedSignersState.collectAsState()
    val candidateSigners = viewModel.removedSignersState.collectAsState()
    val isLoading = viewModel.isAddingCounterpartyState.collectAsState()

    // remember keeps the list and the edit state across recompositions. Both start over when
    // ShowSigners leaves the composition.
    val signersList = remember { mutableStateListOf<AddOrEditSignersList>() }

    val editedSigner = remember { mutableStateOf<AddOrEditSignersList?>(null) }

    // Keyed on both flows, so a change in either reloads the list. It is refilled from
    // selectedSigners only, which discards local replacements not yet pushed to the view model.
    LaunchedEffect(selectedSigners.value, candidateSigners.value) {
        signersList.clear()
        signersList.addAll(selectedSigners.value)
    }

    Scaffold(
        topBar = {
            TextButton(onClick = ApplySignerChangesAction(null, viewModel, signersList, navController)) {
                // A null type (adding signers) shows the done label.
                Text(text = type ?: stringResource(R.string.ok).uppercase(Locale.ROOT))
            }
        }
    ) { padding ->
        // Render the signer list content inside the scaffold padding.
        SignerListContent(
            viewModel = viewModel,
            signersList = signersList,
            editedSigner = editedSigner,
            signers = candidateSigners,
            isLoading = isLoading
        )(padding)
    }
}

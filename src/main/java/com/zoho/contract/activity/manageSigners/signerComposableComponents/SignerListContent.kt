package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

/**
 * Function to display the signer list content.
 *  1. **Empty State Handling**:
 *    - Shows a placeholder while the signers list is empty and still loading.
 *    - Otherwise, displays the signer picker.
 *
 *  2. **Displaying Signers**:
 *    - Passes the users not picked yet and the picked signers to the picker.
 *    - A tap moves a user between the two.
 */
class SignerListContent(
    private val viewModel: SignersViewModel,
    private val signersList: SnapshotStateList<AddOrEditSignersList>,
    private val editedSigner: MutableState<AddOrEditSignersList?>,
    private val signers: State<List<AddOrEditSignersList>>,
    private val isLoading: State<Boolean>

) {

    @Composable
    operator fun invoke(p1: PaddingValues) {

        Box(modifier = Modifier.padding(p1)) {

            // While no signers are loaded yet, show the placeholder UI
            if (signers.value.isEmpty() && isLoading.value) {

                EmptyUsersPlaceholder()

            } else {

                // The rows are the users not picked yet: a tap picks one, and the strip of picked
                // users below takes it off again. The third callback does nothing.
                SignerUserPicker(viewModel.imageLoader,
                    viewModel.apiConfiguration, 1, signers.value.filter { it !in signersList },
                    signersList,
                    { signersList.add(it) },
                    { signersList.remove(it) },
                    {}
                )
            }
        }
    }
}

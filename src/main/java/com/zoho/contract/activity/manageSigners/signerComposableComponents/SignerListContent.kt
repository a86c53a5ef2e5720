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
 *    - Passes the selected signers and the signer being edited to the picker.
 *    - Updates the signer being edited on user actions.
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

                // The first callback commits an edit by replacing the edited signer in place and
                // ending editing. The second starts editing the given signer. The third does
                // nothing.
                SelectedUsersPanel(
                    viewModel.apiConfiguration,
                    signersList,
                    editedSigner.value,
                    { updated ->
                        val index = signersList.indexOf(editedSigner.value)
                        // indexOf matches by equality and gives -1 when no equal signer remains in
                        // the list. The update is then dropped, but editing still ends.
                        if (index >= 0) signersList[index] = updated
                        editedSigner.value = null
                    },
                    { editedSigner.value = it },
                    {}
                )
            }
        }
    }
}

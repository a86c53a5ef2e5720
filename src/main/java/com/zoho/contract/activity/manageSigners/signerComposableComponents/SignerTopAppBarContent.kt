/*
 * Adds one text action to a top app bar row. It is a TextButton whose click handler is a
 * SignerDuplicateCheck built from the view model, the navigation controller, both signer list
 * states, the validation function and the loading flag. The handler is remembered across
 * recompositions. isEnabled controls both whether the button accepts clicks and what
 * TextButtonContent draws.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

@Composable
fun RowScope.SignersTopBarActions(
    navController: NavController,
    viewModel: SignersViewModel,
    signerState: State<List<AddOrEditSignersList>>,
    editingState: State<List<AddOrEditSignersList>>,
    isLoadingState: MutableState<Boolean>,
    validateSigner: (AddOrEditSignersList) -> Boolean,
    isEnabled: Boolean,
) {
            val callback = remember(signerState, editingState, validateSigner, viewModel, navController) {
                    SignerDuplicateCheck(
                        viewModel,
                        navController,
                        signerState,
                        editingState,
                        validateSigner,
                        isLoadingState,
                    )
            }

            // The first positional argument of TextButton is onClick, so the remembered
            // SignerDuplicateCheck is the click handler.
            TextButton(
                callback,
                enabled = isEnabled,
            ) {
                // TextButtonContent(isEnabled) yields a function, which is applied here to the
                // button's RowScope receiver.
                TextButtonContent(isEnabled)(this)
            }
}

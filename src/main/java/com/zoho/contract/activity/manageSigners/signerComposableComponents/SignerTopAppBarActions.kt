/*
 * Builds the trailing top app bar action for the signer screen: one uppercase text whose label,
 * color alpha and clickability come from the constructor. Visual state is read from
 * saveButtonState rather than computed here. A tap runs a SubmitSignersAction built from the
 * screen flags, view model, signer email and role, coroutine scope, snackbar host and saving flag.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contract.viewmodel.SignersViewModel
import app.ui3.UiUtils
import com.zoho.contract.R
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * isEditing outranks isAddMode when both are true: the label is Update, else Add when adding, else
 * Save.
 */
class SignerTopAppBarActions(
    private val isEditing: Boolean,
    private val isAddMode: Boolean,
    private val saveButtonState: ButtonState,
    private val viewModel: SignersViewModel,
    private val signerEmail: String,
    private val signerRole: String,
    private val onMenuItemSelected: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val isSaving: MutableState<Boolean>
) {

    /**
     * The clickable modifier is attached only while saveButtonState.enabled is true; otherwise
     * taps do nothing and alpha alone shows the disabled look. Ripple is turned off, and the
     * interaction source is remembered so it survives recomposition.
     */
    val SignerTopAppBarActions: @Composable RowScope.() -> Unit =
        {
            // Access alpha and enabled from saveButtonState
            val enabled = saveButtonState.enabled
            val alpha = saveButtonState.alpha

            Text(
                text = if (isEditing) stringResource(R.string.update)
                    .uppercase(Locale.ROOT) else if (isAddMode) stringResource(R.string.add)
                    .uppercase(Locale.ROOT) else stringResource(R.string.save)
                    .uppercase(Locale.ROOT),
                color = colorResource(R.color.ui3_primary).copy(
                    alpha = alpha
                ),
                fontFamily = UiUtils.appFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .then(
                        if (enabled) Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null, // Disable ripple effect
                            onClick = remember(
                                isEditing,
                                viewModel,
                                signerEmail,
                                signerRole,
                                onMenuItemSelected,
                                coroutineScope,
                                isAddMode
                            ) {
                                // The remembered SubmitSignersAction instance is itself the
                                // onClick handler and is rebuilt only when one of the seven
                                // remember keys changes. Because both remember calls sit inside
                                // the enabled branch, switching to disabled and back drops them
                                // and creates fresh instances.
                                SubmitSignersAction(
                                    isEditing,
                                    viewModel,
                                    signerEmail,
                                    signerRole,
                                    isAddMode,
                                    onMenuItemSelected,
                                    coroutineScope,
                                    snackbarHostState,
                                    isSaving
                                )
                            }
                        ) else Modifier
                    )
            )
        }

}

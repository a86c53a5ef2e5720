/*
 * Shows the snackbar's status icon only while an error message is set, and marks it as an error
 * only when that message equals the delete-signer string.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zoho.contract.R
import app.resources.AppResources

internal class ErrorBannerContent(
    private val errorMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        // Any other non-null message, blank ones included, is rendered with isError false.
        val isError = errorMessage.value == AppResources.getString(R.string.delete_signer_message)
        if (errorMessage.value != null) {
            renderStatusIcon(data, isError)
        }
    }
}

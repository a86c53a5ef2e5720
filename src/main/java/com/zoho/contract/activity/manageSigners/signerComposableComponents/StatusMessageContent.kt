/*
 * Snackbar content that draws the status icon for the given snackbar data.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zoho.contract.R
import app.resources.AppResources

class StatusMessageContent(
    private val valueState: MutableState<String>
) {
    @Composable operator fun invoke(data: SnackbarData) {
        // json is true only when valueState currently holds exactly the contract-create-success
        // string; it is read on each composition.
        renderStatusIcon(
            data = data,
            json = valueState.value == AppResources.getString(R.string.zload_esign_salesq_contract_create_success)
        )
    }
}

/*
 * Shows a snackbar with the enter-expiry-date string resource; the call suspends until that
 * snackbar is dismissed or times out.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import com.zoho.contract.R
import app.resources.AppResources

class ShowMessageCoroutine(
    private val snackbarHost: SnackbarHostState
) {
    suspend operator fun invoke() {
        snackbarHost.showSnackbar(AppResources.getString(R.string.zload_esign_enter_expiry_date))
    }
}

/*
 * Suspending callable that shows query as a snackbar on the given host, and does nothing when
 * query is null.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState

class SignerQueryLambda(
    val repository: SnackbarHostState,
    val query: String?
){

    suspend operator fun invoke() {
        query?.let {
            repository.showSnackbar(it)
        }
    }
}

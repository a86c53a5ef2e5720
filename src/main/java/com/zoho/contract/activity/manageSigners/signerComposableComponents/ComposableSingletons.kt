package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * The lambdas are created once, so every recomposition reuses the same instances instead of
 * allocating new ones.
 */
object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = { SignersHelpContent.instance() }
    val `lambda-2`: @Composable (SnackbarData) -> Unit = { snackbarData -> SnackbarHostContent.instance(snackbarData) }

    /**
     * Holds no state, so one shared instance serves every call.
     */
    class SignersHelpContent {

        @Composable
        operator fun invoke() {
            val dynamicIcon = W.d_2.a()
            val sampleTextConnection = stringResource(2131951909)
            val colorPrimaryTextTabHighlight = colorResource(2131099792)
            Icon(dynamicIcon, sampleTextConnection, tint = colorPrimaryTextTabHighlight)
        }

        companion object {
            val instance = SignersHelpContent()
        }
    }

    /**
     * Holds no state. Every snackbar goes through renderStatusIcon with false.
     */
    class SnackbarHostContent {

        @Composable
        operator fun invoke(snackbarData: SnackbarData) {
            SignerComposables.renderStatusIcon(snackbarData, false)
        }

        companion object {
            val instance = SnackbarHostContent()
        }
    }
}

/*
 * Models the login screen's states: idle, sign-in in progress, signed in, or failed with a
 * message.
 */
package com.zoho.contracts.com.zoho.contracts.viewmodel

import androidx.annotation.Keep

sealed class LoginUiState {
    data object None : LoginUiState()
    data object LoginInitiated : LoginUiState()
    data object LoggedIn : LoginUiState()

    @Keep
    data class LoggedInFailed(var reason:String): LoginUiState()
}

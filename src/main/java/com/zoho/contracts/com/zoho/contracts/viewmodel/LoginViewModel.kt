/*
 * Drives sign-in for the login screen and publishes its progress as a state flow that starts at
 * None. login opens the auth page and maps each emitted Resource onto a LoginUiState, resetting
 * stored session preferences on success. switchConfiguration applies an environment chosen on the
 * configuration screen and then resets the URL provider. The UI observes uiState rather than
 * calling back into this class for results.
 */
package com.zoho.contracts.com.zoho.contracts.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.auth.error.AuthException
import app.screen.spec.ConfigurationResult
import obrenia.handleAppState
import app.screen.spec.Resource
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import com.zoho.common.model.config.AppConfig
import errorhandling.ErrorViewModel
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    val iamManager: AuthSessionController,
    val appConfig: AppConfig,
    val apiConfiguration: UrlProvider,
    private val appDataModule : UserSessionStore,
) : ErrorViewModel() {


    /**
     * Only this view model writes the state; screens read it through the read-only uiState.
     */
    private val mutableUiState = MutableStateFlow<LoginUiState>(LoginUiState.None)
    val uiState = mutableUiState.asStateFlow()


    fun login(activity: AppCompatActivity) {
        try {

            val parameters = HashMap<String, String>()
            parameters["hideyahoosignin"] = "true"

            // Collection runs in viewModelScope, so it stops when the view model is cleared; the
            // surrounding try covers only the launch call, not exceptions thrown inside the
            // coroutine.
            viewModelScope.launch {

                iamManager.openPage(activity, clearState = false, params = parameters,)
                    .collect { state ->
                        when (state) {
                            is Resource.Loading -> {
                                mutableUiState.value =
                                    LoginUiState.LoginInitiated
                            }
                            is Resource.Success -> {
                                // Preferences are reset before LoggedIn is emitted, so any
                                // observer reacting to LoggedIn runs after the reset.
                                UserSessionStore.resetAllPrefs(appDataModule)
                                apiConfiguration.host
                                mutableUiState.value =
                                    LoginUiState.LoggedIn

                            }
                            is Resource.Error -> {
                                // Only a MessageAuthException cause contributes its own message;
                                // any other cause, or a null message, falls back to the generic
                                // text. Example: a cause whose message is "Invalid password"
                                // yields LoggedInFailed("Invalid password").
                                mutableUiState.value =
                                    when (state.exception.cause) {
                                        is AuthException.MessageAuthException -> {
                                            LoginUiState.LoggedInFailed(
                                                reason = (state.exception.cause as AuthException.MessageAuthException).message ?: "Something went wrong",
                                            )
                                        }
                                        else -> {
                                            LoginUiState.LoggedInFailed(
                                                reason = "Something went wrong",
                                            )
                                        }
                                    }
                            }
                        }
                    }
            }

        }catch (ex:Exception){
        }
    }

    /**
     * Applies the environment picked on the configuration screen. A failed or cancelled pick
     * changes nothing.
     */
    fun switchConfiguration(result: ConfigurationResult) {
        if (result is ConfigurationResult.Success) {
            viewModelScope.launch {
                // handleAppState completes before reset in the same coroutine, so the URL provider
                // is reset only after the new state is applied.
                handleAppState(result, this@LoginViewModel)
                apiConfiguration.reset()
            }
        }
    }

}

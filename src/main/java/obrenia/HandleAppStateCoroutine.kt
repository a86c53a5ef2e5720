/*
 * On a successful configuration result, requests a token from the auth controller; a failure
 * result does nothing.
 */
package obrenia

import app.screen.spec.ConfigurationResult
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.handleAppState(result: ConfigurationResult, viewModel: LoginViewModel) {
    // runCatching drops any exception, so callers get no sign that the request failed.
    runCatching {
        when (result) {
            is ConfigurationResult.Success ->
                viewModel.iamManager.requestToken(result.configurationSetup, result.subdomain)
            ConfigurationResult.Failure -> Unit
        }
    }
}

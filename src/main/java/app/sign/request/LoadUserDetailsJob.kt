/*
 * Loads the user profile into RequestViewModel.currentUser, then starts a separate fetch of user
 * settings and converts the result into sendingOptions.
 */
package app.sign.request

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.network.domainmodel.asSendingOptionsDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadUserDetailsJob(val viewModel: RequestViewModel) {
    suspend fun run(){
        val response = viewModel.repository.fetchUserProfile(null)
        if (response is Success<*>) {
            viewModel.currentUser = response.data as DomainUser?
        }
        if (response is Success<*> || response is Failure) {
            // The settings fetch is launched on Dispatchers.IO in viewModelScope and is not
            // awaited, so run may return before sendingOptions is set. A failed settings fetch
            // leaves sendingOptions unchanged.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val response2 = viewModel.repository.fetchUserSettings()
                if (response2 is Success<*>) {
                    viewModel.sendingOptions = (response2.data as DomainUserSettings?)?.asSendingOptionsDomainModel()
                }
            }
        }
    }
}

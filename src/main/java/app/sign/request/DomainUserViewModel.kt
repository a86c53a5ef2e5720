/*
 * Loads the current user's profile once, when the view model is created, and publishes it through
 * user for observers.
 */
package app.sign.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.launch

class DomainUserViewModel : ViewModel() {

    val repository = ZSSDK.getInstance().getZSSDKRepository()
    val user = MutableLiveData<DomainUser>()

    init {
        viewModelScope.launch {
            when (val response = repository.fetchUserProfile(null)) {
                is Success -> {
                    // On Failure nothing is posted, so user keeps no value and its observers are
                    // never called.
                    user.value = response.data
                }
                is Failure -> {

                }
            }
        }
    }
}

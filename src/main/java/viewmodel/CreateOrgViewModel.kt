/*
 * createOrganization launches in viewModelScope and hands the SDK a callback. The callback posts
 * the loading, success and error states to one LiveData, each tagged "create_org". Observers see
 * only the latest state. The value is assigned directly, so the callbacks must arrive on the main
 * thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.ResultCallback
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import kotlinx.coroutines.launch

/**
 * Creates the user's Sign organisation and reports each stage on resultLiveData under the api
 * name "create_org".
 */
class CreateOrgViewModel : ViewModel() {

    private val result = MutableLiveData<NetworkState>()
    val resultLiveData: LiveData<NetworkState> = result

    fun createOrganization(organizationName: String) {
        viewModelScope.launch {
            ZSSDK.getInstance().createSignAccount(organizationName, object : ResultCallback<DomainCreateAccountDetails> {
                override fun onLoading(loadingMessage: String) {
                    result.value = NetworkState.loading(loadingMessage, "create_org")
                }

                // The parameter named result shadows the LiveData field, so
                // this@CreateOrgViewModel is needed to reach the field. The other two callbacks
                // see the field directly.
                override fun onSuccess(result: DomainCreateAccountDetails?, message: String) {
                    this@CreateOrgViewModel.result.value = NetworkState.success(message, "create_org", result)
                }

                override fun onError(exception: ZSSDKFailureException) {
                    result.value = NetworkState.error(exception, "create_org")
                }
            })
        }
    }
}

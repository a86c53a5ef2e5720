/*
 * Serves as a (Boolean) -> Unit callback that reacts only to true. It shows the checkout prompt
 * when checkout is enabled; otherwise it starts loading field types.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkStateObserver(
    private val activity: ZSSDKEditorActivity
) : (Boolean) -> Unit {

    override fun invoke(isConnected: Boolean) {
        // Only true (the editor's menu is ready) triggers work; a false value does nothing.
        if (isConnected) {
            if (activity.editorViewModel.isCheckoutEnabled) {
                activity.showCheckoutRequired()
            } else {
                val viewModel = activity.editorViewModel
                val fieldTypesState = viewModel.fieldTypesState
                if (!hasWifiOrMobileConnection()) {
                    // postValue lets the LiveData be updated from any thread; "get_field_types"
                    // tags which request had no network.
                    fieldTypesState.postValue(NetworkState.noNetwork("get_field_types"))
                } else {
                    fieldTypesState.postValue(NetworkState.LOADING)
                    // LOADING is posted first, then loadFieldTypes runs on the IO dispatcher
                    // inside viewModelScope, so clearing the view model cancels it.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadFieldTypes()
                    }
                }
            }
        }
    }
}

/*
 * Sends an edited contact body for a segment and turns a concurrent-update reply into a visible
 * retry option.
 */
package app.counterparty

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.google.gson.JsonObject

suspend fun editContact(_viewModel:CounterPartyViewModel, segmentId:String,segmentType:String,_body: JsonObject){
    // Error responses leave state unchanged; only network failures show a message.
    when (val res = _viewModel.repository.editContact(_body,segmentId,segmentType)) {
        is ApiResponse.Error -> {
        }

        is ApiResponse.NetworkError ->{
            _viewModel.showNetworkError()
        }

        is ApiResponse.Success -> {
            (res.data as com.zoho.contract.model.editcontact.EditCOntactResponse).let {
                // The type is compared with the localized resource string ignoring case; any other
                // type leaves isRetryVisible as it was.
                if(it.type.equals(AppResources.getString(R.string.concurrent_update_error),ignoreCase = true)){
                    _viewModel.isRetryVisible.value = true
                }

            }

        }
    }
}

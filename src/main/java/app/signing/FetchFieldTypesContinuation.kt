/*
 * Fetches the field types, fills the view model's name-to-id map, then publishes the list and a
 * success state. On failure it posts only an error state, so the map stays as it was.
 */
package app.signing

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class FetchFieldTypesContinuation(private val viewModel: EditorViewModel) {
    suspend fun run() {
        val response = viewModel.apiService.fetchFieldTypes()
        when (response) {
            is Success -> {
                // When a type name repeats, the map keeps the last id.
                response.data.forEach { viewModel.fieldValues[it.fieldTypeName] = it.fieldTypeId }
                viewModel.checkoutFieldTypes.postValue(response.data)
                viewModel.networkState.postValue(NetworkState.success(response.message, "get_field_types"))
            }
            is Failure -> viewModel.networkState.postValue(NetworkState.error(response.e, "get_field_types"))
        }
    }
}

/*
 * Sends one field's type, hint, name, value, signer id and placeholder to apiService under the
 * holder's requestId and signerRole, applying getOrDefault("") to requestId, signerRole and
 * placeholder.
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import sign.field.model.SignFieldModel

/**
 * Saves a field's value and posts the result to the view model's network state.
 */
internal class SaveFieldsCoroutine(private val viewModel: DocumentViewModel3, private val fieldInfo: SignFieldModel, private val value: String) {
    suspend fun run() {
        val response = viewModel.apiService.saveFieldsData(
            viewModel.dataHolder.requestId.getOrDefault(""),
            viewModel.dataHolder.signerRole.getOrDefault(""),
            fieldInfo.fieldType,
            fieldInfo.hint,
            fieldInfo.fieldName,
            value,
            fieldInfo.signerId,
            fieldInfo.placeholder.getOrDefault("")
        )
        // saving is set to false on both branches before posting, so the flag is already cleared
        // when observers see the "save_fields" state, whether the call succeeded or not.
        when (response) {
            is Success -> {
                viewModel.saving = false
                viewModel.networkState.postValue(NetworkState.success(response.message, "save_fields"))
            }
            is Failure -> {
                viewModel.saving = false
                viewModel.networkState.postValue(NetworkState.error(response.e, "save_fields"))
            }
        }
    }
}

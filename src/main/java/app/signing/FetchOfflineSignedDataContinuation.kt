/*
 * Reads the offline signed data stored for the field's default value and the current user, then
 * loads the signature, initial and stamp images into the view model. The parsed data is stored on
 * the view model before its fetched callback runs, so the callback sees the new data, and the
 * success state is set last. A failure while reading sets only an error state and returns, leaving
 * earlier images and data in place.
 */
package app.signing

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignUtils2

internal class FetchOfflineSignedDataContinuation(private val viewModel: EditorViewModel) {
    suspend fun run() {
        // An absent default value becomes an empty id.
        val signId = viewModel.fieldDefaultValue.getOrDefault("")
        val apiService = viewModel.apiService
        val imageInformation = try {
            val json = apiService.sdkUtil.readOfflineFieldData(signId, apiService.sdkUtil.getUserZuid())
            if (json.isEmpty()) throw NullPointerException()
            JsonUtil.getInstance().getImageInformation(json)
        } catch (e: ZSSDKFailureException) {
            viewModel.networkState.value = NetworkState.error(apiService.exceptionHandler.constructSignSDKException(e), "fetch_offline_signed_data")
            return
        }
        // The first element holds presence flags for each kind; a kind missing from the map or
        // mapped to false leaves its image unchanged.
        val flags = imageInformation.first
        if (flags != null) {
            // Load the stored image for each kind that is flagged as present
            if (flags["Signature"] == true) {
                viewModel.signatureImage = SignUtils2.getInstance().getImageBitmap(viewModel.fieldDefaultValue.getOrDefault(""), "Signature", SignUtils2.getInstance().getUserZuid())
            }
            if (flags["Initial"] == true) {
                viewModel.initialImage = SignUtils2.getInstance().getImageBitmap(viewModel.fieldDefaultValue.getOrDefault(""), "Initial", SignUtils2.getInstance().getUserZuid())
            }
            if (flags["Stamp"] == true) {
                viewModel.stampImage = SignUtils2.getInstance().getImageBitmap(viewModel.fieldDefaultValue.getOrDefault(""), "Stamp", SignUtils2.getInstance().getUserZuid())
            }
        }
        viewModel.offlineSignedData = imageInformation.second
        viewModel.onOfflineSignedDataFetched()
        viewModel.networkState.value = NetworkState.success("", "fetch_offline_signed_data")
    }
}
